/*
 * Holds one timeline step as a plain value object that Android can pass between components by
 * writing it to a Parcel and reading it back. The Parcel constructor and writeToParcel must handle
 * the seven fields in the same order and with matching types, because a Parcel carries no field
 * names. CREATOR is the hook the platform uses to rebuild single instances and arrays.
 */
package com.belnetec.betterman.data.bean.work;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeLineStep implements Parcelable {

    private String id;
    private String last_name;
    private int days_count;
    private String step_desc;
    private String step_title;
    private String resources_url;
    private long time;

    public TimeLineStep(String id, String last_name, int days_count, String step_desc, String step_title, String resources_url, long time) {
        this.id = id;
        this.last_name = last_name;
        this.days_count = days_count;
        this.step_desc = step_desc;
        this.step_title = step_title;
        this.resources_url = resources_url;
        this.time = time;
    }

    public TimeLineStep() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, last_name, days_count,
     * step_desc, step_title, resources_url, time. Adding or moving a field on only one side shifts
     * every later read and corrupts the rebuilt object.
     */
    protected TimeLineStep(Parcel in) {
        id = in.readString();
        last_name = in.readString();
        days_count = in.readInt();
        step_desc = in.readString();
        step_title = in.readString();
        resources_url = in.readString();
        time = in.readLong();
    }

    /**
     * Android looks up this field by name when unparcelling, so it must stay public, static, final
     * and named CREATOR.
     */
    public static final Creator<TimeLineStep> CREATOR = new Creator<TimeLineStep>() {
        @Override
        public TimeLineStep createFromParcel(Parcel in) {
            return new TimeLineStep(in);
        }

        @Override
        public TimeLineStep[] newArray(int size) {
            return new TimeLineStep[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public int getDays_count() {
        return days_count;
    }

    public void setDays_count(int days_count) {
        this.days_count = days_count;
    }

    public String getStep_desc() {
        return step_desc;
    }

    public void setStep_desc(String step_desc) {
        this.step_desc = step_desc;
    }

    public String getStep_title() {
        return step_title;
    }

    public void setStep_title(String step_title) {
        this.step_title = step_title;
    }

    public String getResources_url() {
        return resources_url;
    }

    public void setResources_url(String resources_url) {
        this.resources_url = resources_url;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of the String fields may be null; writeString and readString carry a null through
        // unchanged.
        dest.writeString(id);
        dest.writeString(last_name);
        dest.writeInt(days_count);
        dest.writeString(step_desc);
        dest.writeString(step_title);
        dest.writeString(resources_url);
        dest.writeLong(time);
    }
}
