/*
 * Android Parcelable creator shared by several parcelable types: the kind given at construction
 * picks which class createFromParcel builds and which array type newArray allocates. Kinds 0
 * through 9 map to specific classes and every other value falls to XiParcelState, so both switches
 * in both createFromParcel overloads and in newArray must stay aligned case by case. The overload
 * without a class loader passes null; readFromParcel swaps that null for this class's own loader,
 * while the other branches receive it unchanged.
 */
package app.state5;

import android.os.Parcel;
import android.os.Parcelable;

import app.click.EventBundleKeys;

import c9.Preconditions;

import e5.EmptySavedState;

import fi.FiParcelState;

import gi.GiParcelState;

import i4.I4ParcelState;

import n1.ImmutableList;
import n1.ListBuilder;

import oi.OiParcelState;

import q.QParcelState;

import w9.W9ParcelState;

import xi.XiParcelState;

public final class MultiParcelCreator implements Parcelable.ClassLoaderCreator {
   // Selects which parcelable type this creator builds.
   public final int kind;

   public MultiParcelCreator(int kind) {
      this.kind = kind;
   }

   /**
    * Reads an int count followed by that many values, each read with the given loader. A count of
    * 0 gives an empty Credentials; otherwise the values are collected in order into an immutable
    * list, so a count of 2 reads two values and wraps a two-element list. A negative count skips
    * the loop and builds from an empty builder.
    */
   public static Credentials readFromParcel(Parcel parcel, ClassLoader loader) {
      if (loader == null) {
         loader = MultiParcelCreator.class.getClassLoader();
      }

      int count = parcel.readInt();
      if (count == 0) {
         return new Credentials();
      }

      ListBuilder builder = ImmutableList.EMPTY.builder();
      for (int index = 0; index < count; index++) {
         builder.add(parcel.readValue(loader));
      }

      return new Credentials(builder.build());
   }

   public Object createFromParcel(Parcel parcel, ClassLoader loader) {
      switch(this.kind) {
      case 0:
         return readFromParcel(parcel, loader);
      case 1:
         return new EventBundleKeys(parcel, loader);
      case 2:
         return new Preconditions(parcel, loader);
      case 3:
         // Kind 3 accepts only a null super state: it returns the shared EMPTY instance, and any
         // non-null parcelable read here throws IllegalStateException.
         Parcelable superState = parcel.readParcelable(loader);
         if (superState == null) {
            return EmptySavedState.EMPTY;
         }

         throw new IllegalStateException("superState must be null");
      case 4:
         return new FiParcelState(parcel, loader);
      case 5:
         return new GiParcelState(parcel, loader);
      case 6:
         return new I4ParcelState(parcel, loader);
      case 7:
         return new OiParcelState(parcel, loader);
      case 8:
         return new QParcelState(parcel, loader);
      case 9:
         return new W9ParcelState(parcel, loader);
      default:
         return new XiParcelState(parcel, loader);
      }
   }

   /**
    * Array types mirror the createFromParcel cases one for one, with the default again giving
    * XiParcelState.
    */
   public Object[] newArray(int size) {
      switch(this.kind) {
      case 0:
         return new Credentials[size];
      case 1:
         return new EventBundleKeys[size];
      case 2:
         return new Preconditions[size];
      case 3:
         return new EmptySavedState[size];
      case 4:
         return new FiParcelState[size];
      case 5:
         return new GiParcelState[size];
      case 6:
         return new I4ParcelState[size];
      case 7:
         return new OiParcelState[size];
      case 8:
         return new QParcelState[size];
      case 9:
         return new W9ParcelState[size];
      default:
         return new XiParcelState[size];
      }
   }

   public Object createFromParcel(Parcel parcel) {
      switch(this.kind) {
      case 0:
         return readFromParcel(parcel, (ClassLoader)null);
      case 1:
         return new EventBundleKeys(parcel, (ClassLoader)null);
      case 2:
         return new Preconditions(parcel, (ClassLoader)null);
      case 3:
         Parcelable superState = parcel.readParcelable((ClassLoader)null);
         if (superState == null) {
            return EmptySavedState.EMPTY;
         }

         throw new IllegalStateException("superState must be null");
      case 4:
         return new FiParcelState(parcel, (ClassLoader)null);
      case 5:
         return new GiParcelState(parcel, (ClassLoader)null);
      case 6:
         return new I4ParcelState(parcel, (ClassLoader)null);
      case 7:
         return new OiParcelState(parcel, (ClassLoader)null);
      case 8:
         return new QParcelState(parcel, (ClassLoader)null);
      case 9:
         return new W9ParcelState(parcel, (ClassLoader)null);
      default:
         return new XiParcelState(parcel, (ClassLoader)null);
      }
   }
}
