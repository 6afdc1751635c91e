/* Stand-in for the vimedia core SDK's ad config (com.vimedia.core.kinetic.config.ADConfig), not served by Maven Central:
 * called members only. The SDK's server sends the app's ad positions; here the SDK reads them from the manifest's
 * meta-data "ad_positions" (entries "name,type,value" separated by ';'); the app declares none, as its server is not reached. */
package com.vimedia.core.kinetic.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

public class ADConfig {

    /** One ad position: its name, its type (a "video" item is a rewarded video) and its value. */
    public static class ADPosition {
        public final String o0000oO0_3;
        public final String type;
        public final String ooOoo0oo;

        public ADPosition(String name, String type, String value) {
            this.o0000oO0_3 = name;
            this.type = type;
            this.ooOoo0oo = value;
        }
    }

    public static class ADPositionList extends ArrayList<ADPosition> {
    }

    private static ADConfig current;

    private final ADPositionList adPositionList;

    public ADConfig(ADPositionList adPositionList) {
        this.adPositionList = adPositionList;
    }

    public ADPositionList getAdPositionList() {
        return adPositionList;
    }

    /** The type of the named position, or null when the config has no such position. */
    public String typeOf(String name) {
        for (ADPosition position : adPositionList) {
            if (position.o0000oO0_3.equals(name)) return position.type;
        }
        return null;
    }

    /** Reads the app's ad positions and keeps them as the SDK's config. */
    public static ADConfig load(Context context) {
        ADPositionList list = new ADPositionList();
        String value = null;
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null) value = meta.getString("ad_positions");
        } catch (PackageManager.NameNotFoundException e) {
            // no manifest: no positions
        }
        if (value != null) {
            for (String entry : value.split(";")) {
                String[] fields = entry.split(",", -1);
                if (fields.length == 3) list.add(new ADPosition(fields[0].trim(), fields[1].trim(), fields[2].trim()));
            }
        }
        current = new ADConfig(list);
        return current;
    }

    /** The config the SDK loaded last, or null before it loaded one. */
    public static ADConfig getInstance() {
        return current;
    }
}
