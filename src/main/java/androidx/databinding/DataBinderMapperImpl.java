package androidx.databinding;

/**
 * The app's data-binding mapper, which data binding generates for the app and DataBindingUtil loads
 * by this name: it merges the mappers of the modules whose layouts bind data (the pairing frame and
 * the over-Wi-Fi steps).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.zensavo.modpairingiotcore.DataBinderMapperImpl());
        addMapper(new com.zensavo.modpairingiotoverwifi.DataBinderMapperImpl());
    }
}
