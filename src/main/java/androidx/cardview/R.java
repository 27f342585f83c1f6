package androidx.cardview;

public final class R
{
    public static final class attr
    {
    }

    public static final class color
    {
    }

    public static final class dimen
    {
    }

    public static final class style
    {
    }

    public static final class styleable
    {
        public static final int[] CardView;

        static {
            CardView = new int[] { 16843071, 16843072, 2130903239, 2130903240, 2130903241, 2130903243, 2130903244, 2130903245, 2130903429, 2130903430, 2130903432, 2130903433, 2130903435 };
        }
    }
}
