package cc.branerex.robartsdk2.retrofit.client;

/**
 * Iot and Firmware are empty nested interfaces that group keys by API.
 */
public interface MapBuilderKeys {

    //<editor-fold defaultstate="collapsed" desc="Region : IOt API">
    interface Iot {
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Region : Firmware API">
    interface Firmware {
    }
    //</editor-fold>
}
