/*
 * Submits a user complaint as a form-encoded request, optionally with attached file descriptions,
 * related order ids and a contact phone. The three constructors differ only in which optional
 * lists they fill. The setters let a caller change the content, files, type or user after
 * construction.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.Serializable;
import java.util.List;

import okhttp3.RequestBody;

/**
 * The fixed serialVersionUID lets a serialized instance be read back as long as the field layout
 * stays compatible.
 */
public class ComplaintsApi implements IRequestApi , Serializable, IRequestType {

    private static final long serialVersionUID = 1874765971748516611L;

    private Long userId;
    private int     type;
    private String  describeContent;
    private String questionType; //问题类型
    private String ellatiaId;  //k频ID
    private String actorId;    //演员ID
    private List<FileInfo> files;
    private List<String> orderIds;
    private String      phone;
    private RequestBody requestBody;

    /**
     * Takes questionType, ellatiaId and actorId first, then userId; these Strings sit next to each
     * other, so a swapped pair compiles and sends the wrong values.
     */
    public ComplaintsApi(String questionType,String ellatiaId,String actorId ,Long userId, int type, String describeContent,List<FileInfo> files, List<String> orderIds, String phone) {
        this.userId = userId;
        this.type = type;
        this.describeContent = describeContent;
        this.files = files;
        this.orderIds = orderIds;
        this.phone = phone;
        this.questionType = questionType;
        this.ellatiaId = ellatiaId;
        this.actorId = actorId;
    }
    /**
     * Leaves orderIds null; use the first constructor when orders must be attached.
     */
    public ComplaintsApi(String questionType,String ellatiaId,String actorId ,Long userId, int type, String describeContent,List<FileInfo> files, String phone) {
        this.userId = userId;
        this.type = type;
        this.describeContent = describeContent;
        this.files = files;
        this.phone = phone;
        this.questionType = questionType;
        this.ellatiaId = ellatiaId;
        this.actorId = actorId;
    }
    /**
     * Leaves both files and orderIds null, for a text-only complaint.
     */
    public ComplaintsApi(String questionType,String ellatiaId,String actorId ,Long userId, int type, String describeContent, String phone) {
        this.userId = userId;
        this.type = type;
        this.describeContent = describeContent;
        this.phone = phone;
        this.questionType = questionType;
        this.ellatiaId = ellatiaId;
        this.actorId = actorId;
    }

    @Override
    public @NonNull String getApi() {
        return "/base/appUserComplaint";
    }


    /**
     * FORM makes the fields go out as a form-encoded body rather than the JSON body type.
     */
    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.FORM;
    }

    public void setDescribeContent(String describeContent) {
        this.describeContent = describeContent;
    }

    public void setFiles(List<FileInfo> files) {
        this.files = files;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }



    public final static class Bean  {

    }

}
