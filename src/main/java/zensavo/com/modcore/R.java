package zensavo.com.modcore;

public final class R {

    public static final class bool {

    }
}
