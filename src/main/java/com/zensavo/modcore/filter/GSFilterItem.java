package com.zensavo.modcore.filter;

import java.io.Serializable;

/**
 * Class representant un filtre générique.
 */
public class GSFilterItem extends GSBaseFilterItem implements Serializable {
}
