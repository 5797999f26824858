/*
 * Holds the order history reply: its order rows, a channel label and the refund reasons.
 * ReasonBean is Parcelable so a list of reasons can travel in an Intent or a Bundle. Gson leaves
 * lists that are missing from the JSON null, so callers must check before iterating.
 */
package com.dradadex.phcle.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The user's orders, with the pay channel's name and the refund reasons to offer.
 */
public class PayHistoryInfo {
    public List<DataBean> data;
    public String channelText;
    public List<ReasonBean> reasonList;

    public List<DataBean> getData() {
        return data;
    }

    public String getChannelText() {
        return channelText;
    }

    public List<ReasonBean> getReasonList() {
        return reasonList;
    }

    public static class DataBean {
        public String orderNo;
        public String amount;
        /** 1 = paid, the only state a refund is offered for. */
        public int status;

        public String getOrderNo() {
            return orderNo;
        }

        public String getAmount() {
            return amount;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class ReasonBean implements Parcelable {
        public String reason;

        public ReasonBean() {
        }

        /**
         * Reads the one string that writeToParcel writes; if fields are added, both methods must
         * keep the same order.
         */
        protected ReasonBean(Parcel in) {
            reason = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(reason);
        }

        @Override
        public int describeContents() {
            // Zero, because no file descriptors are carried.
            return 0;
        }

        /**
         * Android looks up this static CREATOR by name to rebuild ReasonBean objects and arrays
         * from a Parcel.
         */
        public static final Creator<ReasonBean> CREATOR = new Creator<ReasonBean>() {
            @Override
            public ReasonBean createFromParcel(Parcel in) {
                return new ReasonBean(in);
            }

            @Override
            public ReasonBean[] newArray(int size) {
                return new ReasonBean[size];
            }
        };
    }
}
