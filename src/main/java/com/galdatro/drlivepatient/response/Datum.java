/*
 * Maps one JSON object, whose keys include _id, contentType, media lists, counters, status flags,
 * captions and separate actual user and post ids, onto fields through @SerializedName. Gson fills
 * the fields, and the getters and setters expose each one unchanged. The class implements
 * Serializable with a fixed serialVersionUID, so instances can go through Java serialization.
 * toString lists the fields in a set order for inspection.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Datum implements Serializable {

    /**
     * The JSON key is _id while the Java field is id; getId and setId work on that key.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("contentType")
    @Expose
    private String contentType;
    /**
     * viewUser and views are List<Object>, so Gson fills them with its default types: a JSON
     * object arrives as a Map, a number as a Double, and text as a String. Callers must cast each
     * element.
     */
    @SerializedName("viewUser")
    @Expose
    private List<Object> viewUser = null;
    /**
     * images, video and like are string lists that stay null, not empty, when the JSON omits them.
     */
    @SerializedName("images")
    @Expose
    private List<String> images = null;
    @SerializedName("video")
    @Expose
    private List<String> video = null;
    @SerializedName("like")
    @Expose
    private List<String> like = null;
    @SerializedName("views")
    @Expose
    private List<Object> views = null;
    @SerializedName("promote")
    @Expose
    private String promote;
    /**
     * shared, blastStatus, likedStatus, unlikedStatus and accepted are boxed Boolean, so they stay
     * null when absent. Unboxing one of them straight into a boolean then throws a
     * NullPointerException.
     */
    @SerializedName("shared")
    @Expose
    private Boolean shared;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("caption")
    @Expose
    private String caption;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    /**
     * blastCount, likeCount, unlikeCount and numberOfComments are primitive int, so a missing key
     * leaves 0, which cannot be told apart from a real zero.
     */
    @SerializedName("blastCount")
    @Expose
    private int blastCount;
    @SerializedName("likeCount")
    @Expose
    private int likeCount;
    @SerializedName("unlikeCount")
    @Expose
    private int unlikeCount;
    @SerializedName("blastStatus")
    @Expose
    private Boolean blastStatus;
    @SerializedName("likedStatus")
    @Expose
    private Boolean likedStatus;
    @SerializedName("unlikedStatus")
    @Expose
    private Boolean unlikedStatus;

    @SerializedName("accepted")
    @Expose
    private Boolean accepted;
    /**
     * followingcount and followerscount are boxed Integer, unlike the int counters above, so a
     * missing key shows up as null.
     */
    @SerializedName("followingcount")
    @Expose
    private Integer followingcount;
    @SerializedName("followerscount")
    @Expose
    private Integer followerscount;

    /**
     * The accessors drop the is prefix for the setters: setLiked writes isLiked and setDisliked
     * writes isDisliked, while the getters are isLiked() and isDisliked().
     */
    @SerializedName(value = "isLiked")
    @Expose
    private boolean isLiked;
    @SerializedName(value = "isDisliked")
    @Expose
    private boolean isDisliked;

    @SerializedName(value = "numberOfComments")
    @Expose
    private int numberOfComments;


    /**
     * newCaption is a separate key from caption; nothing in this class copies one into the other.
     */
    @SerializedName("newCaption")
    @Expose
    private String newCaption;

    /**
     * actualUserId and actualPostId are held apart from userId and id. The accessors for
     * actualPostId come before its field declaration, which Java allows.
     */
    @SerializedName("actualUserId")
    @Expose
    private String actualUserId;

    public String getActualUserId() {
        return actualUserId;
    }

    public void setActualUserId(String actualUserId) {
        this.actualUserId = actualUserId;
    }

    public String getActualPostId() {
        return actualPostId;
    }

    public void setActualPostId(String actualPostId) {
        this.actualPostId = actualPostId;
    }

    @SerializedName("actualPostId")
    @Expose
    private String actualPostId;


    /**
     * Java serialization reads this static final long whatever its access modifier, and Gson skips
     * static fields by default, so it never appears in JSON. Changing 3L makes bytes written
     * earlier fail to read with an InvalidClassException.
     */
    public final static long serialVersionUID = 3L;


    public String getId() {
        return id;
    }


    public void setId(String id) {
        this.id = id;
    }


    public String getContentType() {
        return contentType;
    }


    public void setContentType(String contentType) {
        this.contentType = contentType;
    }


    public List<Object> getViewUser() {
        return viewUser;
    }


    public void setViewUser(List<Object> viewUser) {
        this.viewUser = viewUser;
    }


    public List<String> getImages() {
        return images;
    }


    public void setImages(List<String> images) {
        this.images = images;
    }


    public List<String> getVideo() {
        return video;
    }


    public void setVideo(List<String> video) {
        this.video = video;
    }


    public List<String> getLike() {
        return like;
    }


    public void setLike(List<String> like) {
        this.like = like;
    }


    public List<Object> getViews() {
        return views;
    }


    public void setViews(List<Object> views) {
        this.views = views;
    }


    public String getPromote() {
        return promote;
    }


    public void setPromote(String promote) {
        this.promote = promote;
    }


    public Boolean getShared() {
        return shared;
    }


    public void setShared(Boolean shared) {
        this.shared = shared;
    }


    public String getUserId() {
        return userId;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }


    public String getCaption() {
        return caption;
    }


    public void setCaption(String caption) {
        this.caption = caption;
    }


    public String getCreatedAt() {
        return createdAt;
    }


    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }


    public String getUpdatedAt() {
        return updatedAt;
    }


    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }


    public int getBlastCount() {
        return blastCount;
    }


    public void setBlastCount(int blastCount) {
        this.blastCount = blastCount;
    }


    public int getLikeCount() {
        return likeCount;
    }


    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }


    public int getUnlikeCount() {
        return unlikeCount;
    }


    public void setUnlikeCount(int unlikeCount) {
        this.unlikeCount = unlikeCount;
    }


    public Boolean getBlastStatus() {
        return blastStatus;
    }


    public void setBlastStatus(Boolean blastStatus) {
        this.blastStatus = blastStatus;
    }


    public Boolean getLikedStatus() {
        return likedStatus;
    }


    public void setLikedStatus(Boolean likedStatus) {
        this.likedStatus = likedStatus;
    }


    public Boolean getUnlikedStatus() {
        return unlikedStatus;
    }


    public void setUnlikedStatus(Boolean unlikedStatus) {
        this.unlikedStatus = unlikedStatus;
    }


    public Boolean getAccepted() {
        return accepted;
    }


    public void setAccepted(Boolean accepted) {
        this.accepted = accepted;
    }


    public Integer getFollowingcount() {
        return followingcount;
    }


    public void setFollowingcount(Integer followingcount) {
        this.followingcount = followingcount;
    }


    public Integer getFollowerscount() {
        return followerscount;
    }


    public void setFollowerscount(Integer followerscount) {
        this.followerscount = followerscount;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;

    }

    public boolean isDisliked() {
        return isDisliked;
    }

    public void setDisliked(boolean disliked) {
        isDisliked = disliked;
    }

    public int getNumberOfComments() {
        return numberOfComments;
    }

    public void setNumberOfComments(int numberOfComments) {
        this.numberOfComments = numberOfComments;
    }

    public String getNewCaption() {
        return newCaption;
    }

    public void setNewCaption(String newCaption) {
        this.newCaption = newCaption;
    }

    /**
     * Lists are printed through their own toString, boxed values and null print as null, and
     * string fields are wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "Datum{" +
                "id='" + id + '\'' +
                ", contentType='" + contentType + '\'' +
                ", viewUser=" + viewUser +
                ", images=" + images +
                ", video=" + video +
                ", like=" + like +
                ", views=" + views +
                ", promote='" + promote + '\'' +
                ", shared=" + shared +
                ", userId='" + userId + '\'' +
                ", caption='" + caption + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", blastCount='" + blastCount + '\'' +
                ", likeCount=" + likeCount +
                ", unlikeCount=" + unlikeCount +
                ", numberOfComments=" + numberOfComments +
                ", usersDetail=" + numberOfComments +
                ", actualUserDetail=" + numberOfComments +
                ", blastStatus=" + blastStatus +
                ", likedStatus=" + likedStatus +
                ", unlikedStatus=" + unlikedStatus +
                ", accepted=" + accepted +
                ", followingcount=" + followingcount +
                ", followerscount=" + followerscount +
                ", isLiked=" + isLiked +
                ", isDisliked=" + isDisliked +
                ", newCaption='" + newCaption + '\'' +
                '}';
    }
}
