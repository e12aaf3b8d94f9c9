/*
 * Accumulates feed entries page by page on top of PagedCursor, with a fixed page size of 30.
 * addItems appends a batch and updates the end-of-feed flag, and reset clears both the cursor
 * state and the list. The parcel form is the superclass data followed by the list, which is read
 * back as Tournament items.
 */
package app.model2;

import android.os.Parcel;

import app.util2.CollectionUtils;

import com.google.common.collect.Lists;

import java.util.List;

public class FeedPage extends PagedCursor {
    private List feed =Lists.newArrayList();

    public  FeedPage(){}


    @Override
    public void reset() {
        super.reset();
        feed = Lists.newArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getPageSize() {
        return 30;
    }

    public List getFeed(){
        return feed;
    }

    public void addItems(List list){
        feed.addAll(list);
        // A batch of 12 is shorter than 30 and marks the end, and an empty batch ends it too,
        // while a full batch of 30 keeps paging open.
        setEndReached(CollectionUtils.isListEmpty(list) || list.size() < getPageSize());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.feed);
    }

    protected FeedPage(Parcel in) {
        super(in);
        this.feed = in.createTypedArrayList(Tournament.CREATOR);
    }

    public static final Creator<FeedPage> CREATOR = new Creator<FeedPage>() {
        @Override
        public FeedPage createFromParcel(Parcel source) {
            return new FeedPage(source);
        }

        @Override
        public FeedPage[] newArray(int size) {
            return new FeedPage[size];
        }
    };
}
