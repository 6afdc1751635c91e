/*
 * Holds display settings for a themed view: an enable flag, tags, title, sizes, colors and
 * drawable ids. One constructor fills defaults from the given Context's theme and resources; the
 * other rebuilds an instance from a Parcel, reading fields in the same order writeToParcel writes
 * them. The Context is not carried across a Parcel, so a rebuilt instance has a null context.
 */
package app.db.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.qq.e.R;

import app.android.ThemeUtils;
import app.core.data.local.db.util.DisplayUtils;
import app.util.codec.Base64DecryptKt;

/**
 * 主题配置项
 */
public class ThemeConfig implements Parcelable {

    public boolean enabled;

    public String[] tags;

    public String title;

    public int titleSize;

    // 主颜色资源ID
    public int primaryColor;

    public int textSize;

    // 文本颜色值
    public int textColor;

    // ICON资源
    public int iconRes;

    // LOGO资源
    public int logoRes;

    // 字体大小（像素）
    public float textSizePx;

    // 强调颜色值
    public int accentColor;

    public boolean visible;

    public Context context;

    /**
     * Fills every field with a default; the title comes from decryptBase64 and the colors and
     * drawables from theme and resource lookups.
     */
    public ThemeConfig(Context context) {
        this.context = context;
        this.enabled = true;
        this.tags = null;
        this.title = Base64DecryptKt.decryptBase64(new byte[]{}
                , 115);
        this.titleSize = 12;
        this.primaryColor = ThemeUtils.getThemeResourceId(context, R.attr.colorPrimary);
        // When the theme attribute lookup yields 0, the fixed color resource is used instead.
        if (primaryColor == 0) {
            primaryColor = net.rmkandroidrza.dwuctsalgebra.R.color.b2h;
        }
        this.textSize = 18;
        this.textColor = DisplayUtils.getColor(this.context, R.color.black);
        this.iconRes = net.rmkandroidrza.dwuctsalgebra.R.drawable.zb0;
        this.logoRes = net.rmkandroidrza.dwuctsalgebra.R.drawable.qir;
        int dpVal = 14;
        // Rounds 14 scaled pixels to the nearest whole pixel: with scaledDensity 2.625, 36.75 +
        // 0.5 = 37.25, cast to 37, then stored as 37.0f.
        this.textSizePx = (int) (context.getResources().getDisplayMetrics().scaledDensity * dpVal + 0.5f);
        int colorDefault = ThemeUtils.getThemeResourceId(context, R.attr.colorPrimary);
        if (colorDefault == 0) {
            colorDefault = net.rmkandroidrza.dwuctsalgebra.R.color.b2h;
        }
        // Same theme lookup and fallback as primaryColor, but here the id is turned into a color
        // value, whereas primaryColor keeps the id.
        this.accentColor = DisplayUtils.getColor(this.context, colorDefault);
        this.visible = true;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone
     * misaligns every later field.
     */
    public ThemeConfig(Parcel in) {
        this.enabled = in.readByte() != 0;
        this.tags = in.createStringArray();
        this.title = in.readString();
        this.titleSize = in.readInt();
        this.primaryColor = in.readInt();
        this.textSize = in.readInt();
        this.textColor = in.readInt();
        this.iconRes = in.readInt();
        this.logoRes = in.readInt();
        this.textSizePx = in.readFloat();
        this.accentColor = in.readInt();
        this.visible = in.readByte() != 0;
        // Reads the null that writeToParcel puts in place of the Context.
        this.context = in.readParcelable(Context.class.getClassLoader());
    }

    public static final Creator<ThemeConfig> CREATOR = new Creator<ThemeConfig>() {
        @Override
        public ThemeConfig createFromParcel(Parcel in) {
            return new ThemeConfig(in);
        }

        @Override
        public ThemeConfig[] newArray(int size) {
            return new ThemeConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Booleans are written as single bytes, 1 or 0, and read back as nonzero checks.
        out.writeByte((byte) (this.enabled ? 0x01 : 0x00));
        out.writeStringArray(this.tags);
        out.writeString(this.title);
        out.writeInt(this.titleSize);
        out.writeInt(this.primaryColor);
        out.writeInt(this.textSize);
        out.writeInt(this.textColor);
        out.writeInt(this.iconRes);
        out.writeInt(this.logoRes);
        out.writeFloat(this.textSizePx);
        out.writeInt(this.accentColor);
        out.writeByte((byte) (this.visible ? 0x01 : 0x00));
        // a Context can't be parcelled: the reader gets null in its place
        out.writeParcelable(null, flags);
    }

    public Context getContext() {
        return context;
    }
}
