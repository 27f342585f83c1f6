package com.zensavo.dralalor;

import androidx.databinding.BindingBuildInfo;

/**
 * This class serves no other purpose than indicating the presence of data binding to trigger the compilation of the generated class.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
