package app.tabs2

import activityresult.ResultData
import activityresult.SenderRequest
import adinfo.AdInfo
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.ranking.GenreCategory
import app.ranking.PickupCategory
import app.ranking.ProcessedTab
import app.ranking.RegionCategory
import app.ranking.UpdateProcessedTabs
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import entries.Entry
import entries.EntryGroup
import intstate.IntState
import launch.LaunchInfo
import named.NamedValue
import overlay.OverlayParams
import pendingresult.PendingResult
import pendingresult.PendingResultImpl
import record.StoredRecord
import resultreceiver.IReceiver
import resultreceiver.ParcelableReceiver
import resultreceiver.ReceiverProxy
import safeparcel.SerialDescriptors
import savedstate.StateEntry
import savedstate.StateRecord
import savedstate.StateSnapshot
import snapshot.Snapshot
import span.LongSpan
import texts.TextTriple
import vast.Credentials
import vast.Preconditions
import vast.Timestamp2
import vast.VastEntry

// Shared creator for many parcelable types; kind selects which type is read or allocated.
// In the tagged formats below, the field id is the low 16 bits of each header.
class ParcelCreator(
    val kind: Int
): Parcelable.Creator<Any> {
    /**
     * kind picks the branch, and any kind outside 0..28 is read as StateEntry. Each branch must
     * read fields in the order the matching type writes them.
     */
    override fun createFromParcel(parcel: Parcel): Any = when(kind) {
        0 -> RegionId(parcel.readString())
        1 -> TabId(parcel.readString()!!)
        2 -> {
            val receiver = ParcelableReceiver()
            val binder = parcel.readStrongBinder()
            var service: IReceiver? = null
            // A null binder leaves service null.
            if (binder != null) {
                // A local interface exists only when the binder lives in this process, so calls go
                // to it directly. Otherwise the binder is wrapped in a ReceiverProxy.
                val local = binder.queryLocalInterface(IReceiver.DESCRIPTOR)
                if (local != null && local is IReceiver) {
                    service = local
                } else {
                    val proxy = ReceiverProxy()
                    service = proxy
                    proxy.remote = binder
                }
            }
            receiver.service = service
            receiver
        }
        3 -> {
            // The tagged loop reads header and value pairs until end. Any field that never appears
            // keeps the default set below.
            val end = SerialDescriptors.validateObjectHeader(parcel)
            var backoffMult = 0.0f
            var name: String? = null
            var flash = false
            var monitor = false
            var isFavorite = false
            var store = 0
            var alerts = false
            var devicePrivate = false
            var allow3rdParty = false
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                // The field id is the header's low 16 bits, so 0x00080005 selects field 5.
                when (header and 0xffff) {
                    2 -> flash = SerialDescriptors.readBoolean(header, parcel)
                    3 -> monitor = SerialDescriptors.readBoolean(header, parcel)
                    4 -> name = SerialDescriptors.createString(header, parcel)
                    5 -> isFavorite = SerialDescriptors.readBoolean(header, parcel)
                    6 -> {
                        // There is no float helper, so the size is checked against 4 bytes before
                        // the raw float is read.
                        SerialDescriptors.checkSize(parcel, header, 4)
                        backoffMult = parcel.readFloat()
                    }
                    7 -> store = SerialDescriptors.readInt(header, parcel)
                    8 -> alerts = SerialDescriptors.readBoolean(header, parcel)
                    9 -> devicePrivate = SerialDescriptors.readBoolean(header, parcel)
                    10 -> allow3rdParty = SerialDescriptors.readBoolean(header, parcel)
                    else -> SerialDescriptors.skipUnknownField(header, parcel)
                }
            }
            SerialDescriptors.ensureAtEnd(end, parcel)
            OverlayParams(flash, monitor, name, isFavorite, backoffMult, store, alerts, devicePrivate, allow3rdParty)
        }
        // The remaining parcel-constructor types read their own fields.
        4 -> Snapshot(parcel)
        5 -> Timestamp2(parcel)
        6 -> Credentials(parcel)
        7 -> Preconditions(parcel)
        8 -> VastEntry(parcel)
        9 -> {
            val end = SerialDescriptors.validateObjectHeader(parcel)
            var name: String? = null
            var photoUrl: String? = null
            var avatarUrl: String? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xffff) {
                    1 -> name = SerialDescriptors.createString(header, parcel)
                    2 -> photoUrl = SerialDescriptors.createString(header, parcel)
                    3 -> avatarUrl = SerialDescriptors.createString(header, parcel)
                    else -> SerialDescriptors.skipUnknownField(header, parcel)
                }
            }
            SerialDescriptors.ensureAtEnd(end, parcel)
            TextTriple(name, photoUrl, avatarUrl)
        }
        10-> {
            // The PendingIntent may be null. It is read with PendingResult's class loader, and the
            // int that follows is treated as a flag.
            val pendingIntent = parcel.readParcelable<PendingIntent>(
                PendingResult::class.java.classLoader)
            PendingResultImpl(pendingIntent, parcel.readInt() != 0)
        }
        11 -> {
            // The string comes before the int on the wire, but NamedValue takes them in the
            // opposite order. A null string throws.
            val text = parcel.readString()!!
            val value = parcel.readInt()
            NamedValue(value, text)
        }
        12 -> {
            val end = SerialDescriptors.validateObjectHeader(parcel)
            var displayName: String? = null
            var firstName: String? = null
            var lastName: String? = null
            var localeLanguage: String? = null
            var email: String? = null
            var photoUrl: String? = null
            var providerId: String? = null
            var intent: Intent? = null
            var binder: IBinder? = null
            var isNewUser = false
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xffff) {
                    2 -> displayName = SerialDescriptors.createString(header, parcel)
                    3 -> firstName = SerialDescriptors.createString(header, parcel)
                    4 -> lastName = SerialDescriptors.createString(header, parcel)
                    5 -> localeLanguage = SerialDescriptors.createString(header, parcel)
                    6 -> email = SerialDescriptors.createString(header, parcel)
                    7 -> photoUrl = SerialDescriptors.createString(header, parcel)
                    8 -> providerId = SerialDescriptors.createString(header, parcel)
                    9 -> intent = SerialDescriptors.createParcelable(parcel, header, Intent.CREATOR) as Intent?
                    10 -> binder = SerialDescriptors.readIBinder(header, parcel)
                    11 -> isNewUser = SerialDescriptors.readBoolean(header, parcel)
                    else -> SerialDescriptors.skipUnknownField(header, parcel)
                }
            }
            SerialDescriptors.ensureAtEnd(end, parcel)
            LaunchInfo(displayName, firstName, lastName, localeLanguage, email, photoUrl, providerId, intent, binder, isNewUser)
        }
        13 -> {
            // Ids 15 and 20 to 23 have no case and are skipped like any unknown id. The int fields
            // default to 0 and the flags to false.
            val end = SerialDescriptors.validateObjectHeader(parcel)
            var launchInfo: LaunchInfo? = null
            var binder3: IBinder? = null
            var binder4: IBinder? = null
            var binder5: IBinder? = null
            var binder6: IBinder? = null
            var string7: String? = null
            var string9: String? = null
            var binder10: IBinder? = null
            var string13: String? = null
            var adInfo: AdInfo? = null
            var string16: String? = null
            var overlayParams: OverlayParams? = null
            var binder18: IBinder? = null
            var string19: String? = null
            var string24: String? = null
            var string25: String? = null
            var binder26: IBinder? = null
            var binder27: IBinder? = null
            var binder28: IBinder? = null
            var flag8 = false
            var int11 = 0
            var int12 = 0
            var flag29 = false
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xffff) {
                    // Nested parcelables are read through their own CREATOR inside this object's
                    // bounds.
                    2 -> launchInfo = SerialDescriptors.createParcelable(parcel, header, LaunchInfo.CREATOR) as LaunchInfo?
                    3 -> binder3 = SerialDescriptors.readIBinder(header, parcel)
                    4 -> binder4 = SerialDescriptors.readIBinder(header, parcel)
                    5 -> binder5 = SerialDescriptors.readIBinder(header, parcel)
                    6 -> binder6 = SerialDescriptors.readIBinder(header, parcel)
                    7 -> string7 = SerialDescriptors.createString(header, parcel)
                    8 -> flag8 = SerialDescriptors.readBoolean(header, parcel)
                    9 -> string9 = SerialDescriptors.createString(header, parcel)
                    10 -> binder10 = SerialDescriptors.readIBinder(header, parcel)
                    11 -> int11 = SerialDescriptors.readInt(header, parcel)
                    12 -> int12 = SerialDescriptors.readInt(header, parcel)
                    13 -> string13 = SerialDescriptors.createString(header, parcel)
                    14 -> adInfo = SerialDescriptors.createParcelable(parcel, header, AdInfo.CREATOR) as AdInfo?
                    16 -> string16 = SerialDescriptors.createString(header, parcel)
                    17 -> overlayParams = SerialDescriptors.createParcelable(parcel, header, OverlayParams.CREATOR) as OverlayParams?
                    18 -> binder18 = SerialDescriptors.readIBinder(header, parcel)
                    19 -> string19 = SerialDescriptors.createString(header, parcel)
                    24 -> string24 = SerialDescriptors.createString(header, parcel)
                    25 -> string25 = SerialDescriptors.createString(header, parcel)
                    26 -> binder26 = SerialDescriptors.readIBinder(header, parcel)
                    27 -> binder27 = SerialDescriptors.readIBinder(header, parcel)
                    28 -> binder28 = SerialDescriptors.readIBinder(header, parcel)
                    29 -> flag29 = SerialDescriptors.readBoolean(header, parcel)
                    else -> SerialDescriptors.skipUnknownField(header, parcel)
                }
            }
            SerialDescriptors.ensureAtEnd(end, parcel)
            AdOverlayInfoParcel(
                launchInfo, binder3, binder4, binder5, binder6, string7, flag8, string9, binder10, int11, int12,
                string13, adInfo, string16, overlayParams, binder18, string19, string24, string25, binder26,
                binder27, binder28, flag29
            )
        }
        14 -> {
            // The result code comes first. A nonzero presence int means an Intent follows, and
            // zero leaves data null. ResultData takes data before the code.
            val mResultCode = parcel.readInt()
            val mData = if (parcel.readInt() != 0) Intent.CREATOR.createFromParcel(parcel) else null
            ResultData(mData, mResultCode)
        }
        15 -> {
            // The sender is required, so null throws. The fill-in intent may be null, and the two
            // ints follow it.
            val intentSender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
            val fillInIntent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
            val flagsMask = parcel.readInt()
            val flagValues = parcel.readInt()
            SenderRequest(intentSender, fillInIntent, flagsMask, flagValues)
        }
        16 -> StoredRecord(parcel)
        // The first long read becomes the first argument.
        17 -> LongSpan(
            parcel.readLong(),
            parcel.readLong()
        )
        // The id is read inline through its CREATOR, with no presence marker, so it is never null.
        // The string that follows must not be null.
        18 -> GenreCategory(
            CategoryId.CREATOR.createFromParcel(parcel),
            parcel.readString()!!
        )
        19 -> PickupCategory(
            CategoryId.CREATOR.createFromParcel(parcel),
            parcel.readString()!!
        )
        // The two ints are read as flags, and only zero means false.
        20 -> ProcessedTab(
            TabId.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )
        21 -> RegionCategory(
            CategoryId.CREATOR.createFromParcel(parcel),
            parcel.readString()!!
        )
        22 -> UpdateProcessedTabs(
            List(parcel.readInt()) {
                ProcessedTab.CREATOR.createFromParcel(parcel)
            },
            List(parcel.readInt()) {
                ProcessedTab.CREATOR.createFromParcel(parcel)
            }
        )
        23 -> Entry(parcel)
        24 -> EntryGroup(parcel)
        25 -> {
            // Fields missing from the parcel give an empty label, that is null, with zero values
            // and false flags.
            val end = SerialDescriptors.validateObjectHeader(parcel)
            var label: String? = null
            var primaryValue = 0
            var secondaryValue = 0
            var primaryFlag = false
            var secondaryFlag = false
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xffff) {
                    2 -> label = SerialDescriptors.createString(header, parcel)
                    3 -> primaryValue = SerialDescriptors.readInt(header, parcel)
                    4 -> secondaryValue = SerialDescriptors.readInt(header, parcel)
                    5 -> primaryFlag = SerialDescriptors.readBoolean(header, parcel)
                    6 -> secondaryFlag = SerialDescriptors.readBoolean(header, parcel)
                    else -> SerialDescriptors.skipUnknownField(header, parcel)
                }
            }
            SerialDescriptors.ensureAtEnd(end, parcel)
            AdInfo(primaryValue, secondaryValue, label, primaryFlag, secondaryFlag)
        }
        // The value is read after IntState's own constructor reads, so that order must hold. The
        // value may be null.
        26 -> IntState(parcel).apply { value = parcel.readValue(IntState::class.java.classLoader) as Int? }
        27 -> StateRecord(parcel)
        28 -> StateSnapshot(parcel)
        else -> StateEntry(parcel)
    }

    /**
     * The kinds must mirror createFromParcel. Every slot starts as null.
     */
    override fun newArray(size: Int): Array<out Any?> = when(kind) {
        0 -> arrayOfNulls<RegionId>(size)
        1 -> arrayOfNulls<TabId>(size)
        2 -> arrayOfNulls<ParcelableReceiver>(size)
        3 -> arrayOfNulls<OverlayParams>(size)
        4 -> arrayOfNulls<Snapshot>(size)
        5 -> arrayOfNulls<Timestamp2>(size)
        6 -> arrayOfNulls<Credentials>(size)
        7 -> arrayOfNulls<Preconditions>(size)
        8 -> arrayOfNulls<VastEntry>(size)
        9 -> arrayOfNulls<TextTriple>(size)
        10-> arrayOfNulls<PendingResult>(size)
        11-> arrayOfNulls<NamedValue>(size)
        12-> arrayOfNulls<LaunchInfo>(size)
        13-> arrayOfNulls<com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel>(size)
        14-> arrayOfNulls<ResultData>(size)
        15-> arrayOfNulls<SenderRequest>(size)
        16-> arrayOfNulls<StoredRecord>(size)
        17-> arrayOfNulls<LongSpan>(size)
        18-> arrayOfNulls<GenreCategory>(size)
        19-> arrayOfNulls<PickupCategory>(size)
        20-> arrayOfNulls<ProcessedTab>(size)
        21-> arrayOfNulls<RegionCategory>(size)
        22-> arrayOfNulls<UpdateProcessedTabs>(size)
        23-> arrayOfNulls<Entry>(size)
        24-> arrayOfNulls<EntryGroup>(size)
        25-> arrayOfNulls<AdInfo>(size)
        26-> arrayOfNulls<IntState>(size)
        27-> arrayOfNulls<StateRecord>(size)
        28-> arrayOfNulls<StateSnapshot>(size)
        else-> arrayOfNulls<StateEntry>(size)
    }
}
