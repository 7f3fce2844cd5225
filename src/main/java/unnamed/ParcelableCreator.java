/*
 * Parcelable creator shared by several saved-state classes: the kind given at construction picks
 * which class each parcel is read into and which array type newArray builds. Both createFromParcel
 * forms use the same mapping; the one-argument form reads with a null class loader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {


    /**
     * Values 0 to 7 map to specific classes; any other value, negatives included, falls to
     * WidgetSavedState.
     */
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                // Kind 0 only accepts an absent nested state: a null read yields the shared
                // SavedStateBase.EMPTY_STATE, while a present one is reported through
                // CoroutineLog.illegalState and null is returned.
                Parcelable readParcelable = parcel.readParcelable(null);
                if (readParcelable == null) {
                    return SavedStateBase.EMPTY_STATE;
                }
                CoroutineLog.illegalState("superState must be null");
                return null;
            case 1:
                return new ComponentSavedState(parcel, null);
            case 2:
                return new ContainerSavedState(parcel, null);
            case 3:
                return new LayoutSavedState(parcel, null);
            case 4:
                return new PanelSavedState(parcel, null);
            case 5:
                return new ItemSavedState(parcel, null);
            case 6:
                return new SideSheetSavedState(parcel, null);
            case 7:
                return new ControlSavedState(parcel, null);
            default:
                return new WidgetSavedState(parcel, null);

        }

    }

    /**
     * Must follow the same kind mapping as createFromParcel so arrays hold the type that reading
     * creates; i is the requested length.
     */
    @Override
    public Object[] newArray(int i) {
        switch (kind) {
            case 0:
                return new SavedStateBase[i];
            case 1:
                return new ComponentSavedState[i];
            case 2:
                return new ContainerSavedState[i];
            case 3:
                return new LayoutSavedState[i];
            case 4:
                return new PanelSavedState[i];
            case 5:
                return new ItemSavedState[i];
            case 6:
                return new SideSheetSavedState[i];
            case 7:
                return new ControlSavedState[i];
            default:
                return new WidgetSavedState[i];
        }


    }

    /**
     * Same mapping as the one-argument form, but the class loader is passed on to every
     * constructor and to the kind 0 nested read.
     */
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (kind) {
            case 0:
                Parcelable readParcelable = parcel.readParcelable(classLoader);
                if (readParcelable == null) {
                    return SavedStateBase.EMPTY_STATE;
                }
                CoroutineLog.illegalState("superState must be null");
                return null;
            case 1:
                return new ComponentSavedState(parcel, classLoader);
            case 2:
                return new ContainerSavedState(parcel, classLoader);
            case 3:
                return new LayoutSavedState(parcel, classLoader);
            case 4:
                return new PanelSavedState(parcel, classLoader);
            case 5:
                return new ItemSavedState(parcel, classLoader);
            case 6:
                return new SideSheetSavedState(parcel, classLoader);
            case 7:
                return new ControlSavedState(parcel, classLoader);
            default:
                return new WidgetSavedState(parcel, classLoader);
        }

    }

}
