package androidx.cardview;

public final class R {

    private R() {}

    /**
     * Attribute declarations.
     */
    public static final class attr {

        public static final int cardBackgroundColor = 2130903220;

        public static final int cardCornerRadius = 2130903221;

        public static final int cardElevation = 2130903222;

        public static final int cardMaxElevation = 2130903224;

        public static final int cardPreventCornerOverlap = 2130903225;

        public static final int cardUseCompatPadding = 2130903226;

        public static final int cardViewStyle = 2130903227;

        public static final int contentPadding = 2130903390;

        public static final int contentPaddingBottom = 2130903391;

        public static final int contentPaddingLeft = 2130903393;

        public static final int contentPaddingRight = 2130903394;

        public static final int contentPaddingTop = 2130903396;

        private attr() {}
    }

    /**
     * Color declarations.
     */
    public static final class color {

        public static final int cardview_dark_background = 2131034165;

        public static final int cardview_light_background = 2131034166;

        public static final int cardview_shadow_end_color = 2131034167;

        public static final int cardview_shadow_start_color = 2131034168;

        private color() {}
    }

    /**
     * Dimension declarations.
     */
    public static final class dimen {

        public static final int cardview_compat_inset_shadow = 2131099740;

        public static final int cardview_default_elevation = 2131099741;

        public static final int cardview_default_radius = 2131099742;

        private dimen() {}
    }

    /**
     * Style declarations.
     */
    public static final class style {

        public static final int Base_CardView = 2131820563;

        public static final int CardView = 2131820825;

        public static final int CardView_Dark = 2131820826;

        public static final int CardView_Light = 2131820827;

        private style() {}
    }

    /**
     * Attributes that can be used with a CardView.
     * <p>Includes the following declarations:
     * <ul>
     * <li>{@link androidx.cardview.R.styleable#CardView_android_minWidth androidx.cardview.R.styleable.CardView_android_minWidth}</li>
     * <li>{@link androidx.cardview.R.styleable#CardView_android_minHeight androidx.cardview.R.styleable.CardView_android_minHeight}</li>
     * <li>{@link androidx.cardview.R.styleable#CardView_cardBackgroundColor androidx.cardview.R.styleable.CardView_cardBackgroundColor}</li>
     * <li>{@link androidx.cardview.R.styleable#CardView_cardCornerRadius androidx.cardview.R.styleable.CardView_cardCornerRadius}</li>
     * <li>{@link androidx.cardview.R.styleable#CardView_cardElevation androidx.cardview.R.styleable.CardView_cardElevation}</li>
     * <li>{@link androidx.cardview.R.styleable#CardView_cardMaxElevation androidx.cardview.R.styleable.CardView_cardMaxElevation}</li>
     * <li>{@link androidx.cardview.R.styleable#CardView_cardPreventCornerOverlap androidx.cardview.R.styleable.CardView_cardPreventCornerOverlap}</li>
     * <li>{@link androidx.cardview.R.styleable#CardView_cardUseCompatPadding androidx.cardview.R.styleable.CardView_cardUseCompatPadding}</li>
     * <li>{@link androidx.cardview.R.styleable#CardView_contentPadding androidx.cardview.R.styleable.CardView_contentPadding}</li>
     * <li>{@link androidx.cardview.R.styleable#CardView_contentPaddingBottom androidx.cardview.R.styleable.CardView_contentPaddingBottom}</li>
     * <li>{@link androidx.cardview.R.styleable#CardView_contentPaddingLeft androidx.cardview.R.styleable.CardView_contentPaddingLeft}</li>
     * <li>{@link androidx.cardview.R.styleable#CardView_contentPaddingRight androidx.cardview.R.styleable.CardView_contentPaddingRight}</li>
     * <li>{@link androidx.cardview.R.styleable#CardView_contentPaddingTop androidx.cardview.R.styleable.CardView_contentPaddingTop}</li>
     * </ul>
     */
    public static final class styleable {

        public static final int CardView_android_minHeight = 1;

        public static final int CardView_android_minWidth = 0;

        public static final int CardView_cardBackgroundColor = 2;

        public static final int CardView_cardCornerRadius = 3;

        public static final int CardView_cardElevation = 4;

        public static final int CardView_cardMaxElevation = 5;

        public static final int CardView_cardPreventCornerOverlap = 6;

        public static final int CardView_cardUseCompatPadding = 7;

        public static final int CardView_contentPadding = 8;

        public static final int CardView_contentPaddingBottom = 9;

        public static final int CardView_contentPaddingLeft = 10;

        public static final int CardView_contentPaddingRight = 11;

        public static final int CardView_contentPaddingTop = 12;

        private styleable() {}

        public static final int[] CardView = {
            16843071, 16843072, 2130903220, 2130903221,
            2130903222, 2130903224, 2130903225, 2130903226,
            2130903390, 2130903391, 2130903393, 2130903394,
            2130903396
        };
    }
}
