package cc.branerex.robartsdk2.internal.setings;

/**
 * implement this interface for add your host api url in sdk
 */
public class RobSettingImpl<T> implements RobSetting<T> {
    /**
     * getValue returns this URL unchanged, so both the field and getValue give the same value.
     */
    public final String url;

    public RobSettingImpl(String url) {
        this.url = url;
    }

    @Override
    public final Object getValue() {
        return url;
    }
}
