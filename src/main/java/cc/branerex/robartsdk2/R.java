package cc.branerex.robartsdk2;

public final class R {

    public static final class string {
    }

    public static final class xml {
    }
}
