/*
 * Declares accessors for a favorite: string id and name, integer position, a list of Integer rooms
 * and a long map id.
 */
package io.realm;

public interface com_zensavo_dralalor_favorite_repository_model_realmmodel_CacheFavoriteRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public void realmSet$rooms(RealmList<java.lang.Integer> value);
    /**
     * The rooms getter returns an untyped RealmList, while its setter takes one of Integer.
     */
    public RealmList realmGet$rooms();
    public void realmSet$mapId(long value);
    public long realmGet$mapId();
}
