package com.velvitra.ellatia.mvvm.base;

/**
 * Base of the models whose request callback (BaseModel$1) hands a code-200 payload on to a
 * NetworkResult and shows the generic failure toast otherwise.
 */
public class BaseModel {
}
