package app.res.ids;

/**
 * Attribute IDs that mapping between
 * "<declare-styleable>" In "attr.xml"
 * and the resource ID.
 */
public final class AttributeIds {

    public static final int[] attrIds = new int[]{
            R.attr.alpha,
            R.attr.blur,
            R.attr.lightX,
            R.attr.lightY,
            R.attr.lightZ,
            R.attr.mirror
    };
}
