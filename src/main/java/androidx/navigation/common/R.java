package androidx.navigation.common;

public final class R {

    public static final class attr {
    }

    public static final class styleable {
        public static final int[] a = {16842960, 2130903488, 2130903565, 2130903576, 2130903854, 2130904216, 2130904217, 2130904218, 2130904219, 2130904220, 2130904258};
        public static final int[] b = {16842755, 16843245, 2130903127, 2130904169};
        public static final int[] c = {16844014, 2130903043, 2130904099, 2130904610};
        public static final int[] d = {2130904381};
        public static final int[] e = {16842753, 16842960, 2130904281};
    }
}
