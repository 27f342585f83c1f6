package cc.branerex.discovery;

public final class R {

    public static final class string {
    }
}
