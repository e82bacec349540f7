package com.velvitra.ellatia.mvvm.base;

/**
 * Base of the models whose request callback (BaseModelHttpCallback) hands a code-200 payload on to a
 * NetworkResult and shows the generic failure toast otherwise.
 */
public class BaseModel {
}
