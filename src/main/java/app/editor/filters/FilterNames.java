package app.editor.filters;

/**
 * The filters offered for a collage photo, in list order; ImageUtils.applyFilter knows each name.
 */
public class FilterNames {
    public static final String[] filterNames = {
            "Original", "Gray", "Sepia", "Invert", "Warm", "Cool", "Bright", "Contrast", "Vintage"
    };
}
