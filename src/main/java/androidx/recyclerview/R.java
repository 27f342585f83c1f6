package androidx.recyclerview;

public final class R {

    public static final class attr {
    }

    public static final class dimen {
    }

    public static final class id {
    }

    public static final class styleable {
        public static final int[] a = {16842948, 16842987, 16842993, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903858, 2130904261, 2130904363, 2130904379};
    }
}
