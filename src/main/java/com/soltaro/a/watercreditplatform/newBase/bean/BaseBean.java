package com.soltaro.a.watercreditplatform.newBase.bean;

import java.io.Serializable;

/**
 * Common supertype of the row beans shown by newBase.BaseAdapter lists; the click callback
 * OnAdapterOnclick hands the clicked row on as this type.
 */
public class BaseBean implements Serializable {
}
