/*
 * Carries a view's position, size, zoom and flag fields across a save and restore cycle. Saving
 * writes them into a Parcel after the parent's state, and the Parcel constructor reads them back
 * in exactly the same order. CREATOR rebuilds instances through that constructor, while the
 * constructor that takes a Parcelable is used when state is first saved.
 */
package calmeTo.Na2t25st.Na2t25st.N2t2tttee.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class ViewSavedState extends View.BaseSavedState {
   public float offset;
   public float zoom;
   public boolean visible;
   public float alpha;
   public int width;
   public int height;
   public int left;
   public int top;
   public int mode;
   public boolean expanded;
   public boolean locked;
   public boolean pinned;
   /**
    * Parcelable requires this static field to be named CREATOR, because it is looked up by that
    * name when the state is unparcelled.
    */
   public static final Parcelable.Creator<ViewSavedState> CREATOR = new Parcelable.Creator<ViewSavedState>() {
      public ViewSavedState createFromParcel(Parcel source) {
         return new ViewSavedState(source);
      }

      public ViewSavedState[] newArray(int size) {
         return new ViewSavedState[size];
      }
   };

   public ViewSavedState(Parcelable superState) {
      super(superState);
   }

   /**
    * Each boolean is written as one byte, 1 for true and 0 for false. The write order must match
    * the read order in the Parcel constructor field for field, or every value after a mismatch is
    * misread.
    */
   public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeFloat(this.offset);
      dest.writeFloat(this.zoom);
      dest.writeByte((byte)(this.visible ? 1 : 0));
      dest.writeFloat(this.alpha);
      dest.writeInt(this.width);
      dest.writeInt(this.height);
      dest.writeInt(this.left);
      dest.writeInt(this.top);
      dest.writeInt(this.mode);
      dest.writeByte((byte)(this.expanded ? 1 : 0));
      dest.writeByte((byte)(this.locked ? 1 : 0));
      dest.writeByte((byte)(this.pinned ? 1 : 0));
   }

   public ViewSavedState(Parcel source) {
      // The parent's portion is read first, mirroring super.writeToParcel, and any nonzero byte is
      // treated as true.
      super(source);
      this.offset = source.readFloat();
      this.zoom = source.readFloat();
      this.visible = source.readByte() != 0;
      this.alpha = source.readFloat();
      this.width = source.readInt();
      this.height = source.readInt();
      this.left = source.readInt();
      this.top = source.readInt();
      this.mode = source.readInt();
      this.expanded = source.readByte() != 0;
      this.locked = source.readByte() != 0;
      this.pinned = source.readByte() != 0;
   }
}
