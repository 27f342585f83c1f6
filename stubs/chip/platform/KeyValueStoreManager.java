// Stand-in for chip.platform.KeyValueStoreManager of the CHIP controller's Android platform layer (unpublished, a
// native device stack): the contract of the store the Matter stack keeps its keys in, as MatterKeyValueStore
// implements it.
package chip.platform;

public interface KeyValueStoreManager {
    String get(String key);

    void set(String key, String value);

    void delete(String key);
}
