// Stand-in for EasyHttp (com.hjq.http), which no registry serves: how a POST sends its fields.
package com.hjq.http.model;

public enum BodyType {
    /** application/x-www-form-urlencoded (multipart when a field is a File or RequestBody). */
    FORM,
    /** application/json */
    JSON
}
