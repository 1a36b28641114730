/*
 * One Parcelable.Creator serves many classes, and its type number picks which class to build and
 * which array type to allocate. Both switches use the same numbering, so an index must name the
 * same class in createFromParcel and newArray, and changing one means changing the other. Most
 * types read themselves through a parcel constructor. Types 25 to 28 and the default are unpacked
 * here instead, field by field, by walking tagged headers up to an end position, and then handed
 * to a constructor. Any number without its own case, such as 24, reaches the default branch.
 */
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.k_2;
import androidx.appcompat.widget.p0_2;
import androidx.fragment.app.q0_2;
import androidx.fragment.app.v0_2;
import androidx.fragment.app.z0_2;
import androidx.preference.g_2;
import androidx.preference.j_2;
import androidx.preference.n0_2;
import androidx.preference.o0_2;
import androidx.preference.z_2;
import androidx.recyclerview.widget.b0_2;
import androidx.recyclerview.widget.v1_2;
import androidx.recyclerview.widget.w1_2;
import androidx.versionedparcelable.ParcelImpl;

import k4.i_2;

import m5.a2_2;
import m5.m2_2;

import app.animation.h_2;

import y0.n_2;

public final class ParcelableCreators implements Parcelable.Creator {
    /**
     * Fixed at construction, so one instance always produces one class.
     */
    public final int type;
    public ParcelableCreators(int type) { this.type = type; }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // These locals are shared by the field-by-field branches. A field that does not appear in
        // the parcel keeps 0 or null and is passed to the constructor that way.
        int value0 = 0;
        int value1 = 0;
        IBinder binder1 = null;
        IBinder binder2 = null;
        String string1 = null;
        String string2 = null;
        switch (type) {
            case 0: return new RecentFileAdapter(parcel);
            case 1: return new androidx.activity.result.a_2(parcel);
            case 2: return new k_2(parcel);
            case 3: return new p0_2(parcel);
            case 4: return new n_2(parcel);
            case 5: return new androidx.fragment.app.b_2(parcel);
            case 6: return new androidx.fragment.app.c_2(parcel);
            case 7: return new q0_2(parcel);
            case 8: return new v0_2(parcel);
            case 9: return new z0_2(parcel);
            case 10: return new androidx.preference.d_2(parcel);
            case 11: return new g_2(parcel);
            case 12: return new j_2(parcel);
            case 13: return new androidx.preference.n_2(parcel);
            case 14: return new z_2(parcel);
            case 15: return new n0_2(parcel);
            case 16: return new o0_2(parcel);
            case 17: return new b0_2(parcel);
            case 18: return new v1_2(parcel);
            case 19: return new w1_2(parcel);
            case 20: return new y1.k_2(parcel);
            // ParcelImpl already has a creator of its own, so reading is handed to it rather than
            // to a constructor.
            case 21: return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 22: return new h_2(parcel);
            case 23: return new i_2(parcel);
            case 25: {
                // The value returned here serves as an end position, because the loop keeps
                // reading headers only while the parcel position is below it.
                int n1 = h6.a_2.V(parcel);
                while (parcel.dataPosition() < n1) {
                    int n2 = parcel.readInt();
                    // Casting the header to char keeps only its low 16 bits as the field id, so a
                    // header of 0x00040001 selects id 1.
                    switch ((char) n2) {
                        case 2: {
                            // Id 2 carries the binder passed second to the constructor.
                            binder1 = h6.a_2.K(parcel, n2);
                            break;
                        }
                        case 1: {
                            // The flag is kept as 1 or 0 so that one int local can serve every
                            // branch, and it becomes a boolean again at the constructor call.
                            value0 = h6.a_2.J(parcel, n2) ? 1 : 0;
                            break;
                        }
                        default: {
                            // Ids this branch does not know are all handled by Q with their full
                            // header, as in every branch below.
                            h6.a_2.Q(parcel, n2);
                            break;
                        }
                    }
                }
                // Called once, after the loop, with the same end position; every field-by-field
                // branch ends this way.
                h6.a_2.q(parcel, n1);
                // A missing id 1 gives false, and a missing id 2 gives a null binder.
                return new j5.a_2(value0 != 0, binder1);
            }
            case 26: {
                // This is the same walk as type 25 with one extra id, 3, for a second binder. Ids
                // 1 and 2 mean the same as there.
                int n3 = h6.a_2.V(parcel);
                while (parcel.dataPosition() < n3) {
                    int n4 = parcel.readInt();
                    switch ((char) n4) {
                        case 3: {
                            binder2 = h6.a_2.K(parcel, n4);
                            break;
                        }
                        case 2: {
                            binder1 = h6.a_2.K(parcel, n4);
                            break;
                        }
                        case 1: {
                            value0 = h6.a_2.J(parcel, n4) ? 1 : 0;
                            break;
                        }
                        default: {
                            h6.a_2.Q(parcel, n4);
                            break;
                        }
                    }
                }
                h6.a_2.q(parcel, n3);
                return new j5.d_2(value0 != 0, binder1, binder2);
            }
            case 27: {
                // Id 1 fills the first constructor argument and id 2 the second, whatever order
                // they arrive in; a missing id leaves that string null.
                int n5 = h6.a_2.V(parcel);
                while (parcel.dataPosition() < n5) {
                    int n6 = parcel.readInt();
                    switch ((char) n6) {
                        case 2: {
                            string2 = h6.a_2.l(parcel, n6);
                            break;
                        }
                        case 1: {
                            string1 = h6.a_2.l(parcel, n6);
                            break;
                        }
                        default: {
                            h6.a_2.Q(parcel, n6);
                            break;
                        }
                    }
                }
                h6.a_2.q(parcel, n5);
                return new m5.n0_2(string1, string2);
            }
            case 28: {
                // Only id 2 is read, and value0 here holds a plain int rather than a flag.
                int n7 = h6.a_2.V(parcel);
                while (parcel.dataPosition() < n7) {
                    int n8 = parcel.readInt();
                    switch ((char) n8) {
                        case 2: {
                            value0 = h6.a_2.L(parcel, n8);
                            break;
                        }
                        default: {
                            h6.a_2.Q(parcel, n8);
                            break;
                        }
                    }
                }
                h6.a_2.q(parcel, n7);
                return new a2_2(value0);
            }
            default: {
                // Ids 1 and 2 fill the two ints and id 3 fills the string. These are passed in
                // that order, so a parcel with only id 3 gives 0, 0 and the string.
                int n9 = h6.a_2.V(parcel);
                while (parcel.dataPosition() < n9) {
                    int n10 = parcel.readInt();
                    switch ((char) n10) {
                        case 3: {
                            string2 = h6.a_2.l(parcel, n10);
                            break;
                        }
                        case 2: {
                            value1 = h6.a_2.L(parcel, n10);
                            break;
                        }
                        case 1: {
                            value0 = h6.a_2.L(parcel, n10);
                            break;
                        }
                        default: {
                            h6.a_2.Q(parcel, n10);
                            break;
                        }
                    }
                }
                h6.a_2.q(parcel, n9);
                return new m2_2(value0, value1, string2);
            }
        }
    }


    /**
     * Allocates a typed array of length len for the same type number, so the array class matches
     * the objects createFromParcel builds. The default again gives m2_2, as it does there.
     */
    @Override
    public final Object[] newArray(int len) {
        switch (type) {
            case 0: return new RecentFileAdapter[len];
            case 1: return new androidx.activity.result.a_2[len];
            case 2: return new k_2[len];
            case 3: return new p0_2[len];
            case 4: return new n_2[len];
            case 5: return new androidx.fragment.app.b_2[len];
            case 6: return new androidx.fragment.app.c_2[len];
            case 7: return new q0_2[len];
            case 8: return new v0_2[len];
            case 9: return new z0_2[len];
            case 10: return new androidx.preference.d_2[len];
            case 11: return new g_2[len];
            case 12: return new j_2[len];
            case 13: return new androidx.preference.n_2[len];
            case 14: return new z_2[len];
            case 15: return new n0_2[len];
            case 16: return new o0_2[len];
            case 17: return new b0_2[len];
            case 18: return new v1_2[len];
            case 19: return new w1_2[len];
            case 20: return new y1.k_2[len];
            case 21: return new ParcelImpl[len];
            case 22: return new h_2[len];
            case 23: return new i_2[len];
            case 25: return new j5.a_2[len];
            case 26: return new j5.d_2[len];
            case 27: return new m5.n0_2[len];
            case 28: return new a2_2[len];
            default: return new m2_2[len];
        }
    }
}
