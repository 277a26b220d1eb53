/*
 * Rebuilds one of seven object kinds from a Parcel, with the constructor's type choosing the kind
 * in both createFromParcel and newArray. Every kind except type 1 is a header-delimited object:
 * validateObjectHeader yields the end position, the loop reads one field header at a time and
 * dispatches on its id, and ensureAtEnd is called with that end once the loop stops. Fields may
 * come in any order or be absent, in which case the local defaults are passed to the constructor.
 * Type 1 is read as a plain sequence with no object header.
 */
package app.parcel

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import cache.MemoryCacheKey
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.d0_2
import parcelreader.SerialDescriptors
import results.CompositeResult
import results.IntentResult
import results.NamedList
import status.FlaggedRecord
import status.PendingStatus
import status.TimedLabel

/**
 * Values 0 to 6 each name one kind. Every other value, negatives included, falls to the
 * FlaggedRecord branch in both methods, so one creator instance only ever produces one kind.
 */
class MultiParcelCreator(
    val type: Int,
) : Parcelable.Creator<Any> {

    // The field id is stored in the low 16 bits of each field header.
    override fun createFromParcel(parcel: Parcel): Any =
        when (type) {
            // GoogleSignInAccount: ids 1 to 12 map in order onto the constructor arguments. When
            // absent, versionCode and expirationTime default to 0 and all other fields to null.
            0 -> {
                val end = SerialDescriptors.validateObjectHeader(parcel)
                var account: String? = null
                var displayName: String? = null
                var obfuscatedId: String? = null
                var extra6: String? = null
                var photoUrl: Uri? = null
                var serverAuthCode: String? = null
                var extra7: String? = null
                var expirationTime: Long = 0
                var versionCode: Int = 0
                var name: String? = null
                var email: String? = null
                var grantedScopes: ArrayList<Scope>? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // A header of 0x0003000A masks to 10, so the next data is read as the scope
                    // list. Ids not listed here go to skipUnknownField with their header, and the
                    // loop goes on to the next header.
                    when (header and 0xffff) {
                        1 -> versionCode = SerialDescriptors.readInt(header, parcel)
                        2 -> name = SerialDescriptors.createString(header, parcel)
                        3 -> account = SerialDescriptors.createString(header, parcel)
                        4 -> email = SerialDescriptors.createString(header, parcel)
                        5 -> displayName = SerialDescriptors.createString(header, parcel)
                        6 ->
                            photoUrl = SerialDescriptors.createParcelable(parcel, header, Uri.CREATOR)
                        7 -> serverAuthCode = SerialDescriptors.createString(header, parcel)
                        8 -> expirationTime = SerialDescriptors.readLong(header, parcel)
                        9 -> obfuscatedId = SerialDescriptors.createString(header, parcel)
                        10 ->
                            grantedScopes = SerialDescriptors.createTypedList(parcel, header, Scope.CREATOR)
                        11 -> extra6 = SerialDescriptors.createString(header, parcel)
                        12 -> extra7 = SerialDescriptors.createString(header, parcel)
                        else ->
                            SerialDescriptors.skipUnknownField(header, parcel)
                    }
                }
                // Runs only after the loop has stopped at or past end, with the same end value, so
                // it sees the position after the last field read.
                SerialDescriptors.ensureAtEnd(end, parcel)
                GoogleSignInAccount(
                    versionCode,
                    name,
                    account,
                    email,
                    displayName,
                    photoUrl,
                    serverAuthCode,
                    expirationTime,
                    obfuscatedId,
                    grantedScopes,
                    extra6,
                    extra7,
                )
            }
            // MemoryCacheKey has no object header: a key string, a pair count, then that many key
            // and value strings in turn. A null key or value throws from the cast or the !!
            // operator.
            1 -> {
                val key = parcel.readString() as String
                val size = parcel.readInt()
                val metadata = mutableMapOf<String, String>()
                // A zero or negative count gives an empty map. A repeated key keeps its last
                // value, so pairs ("w", "1") then ("w", "2") leave {w=2}.
                repeat(size) {
                    val (k, v) = Pair(parcel.readString() as String, parcel.readString()!!)
                    metadata[k] = v
                }
                MemoryCacheKey(key, metadata)
            }
            // IntentResult: resultCode is id 1, requestCode id 2 and data id 3. The constructor
            // takes them in that order, with 0, 0 and null when absent.
            2 -> {
                val end = SerialDescriptors.validateObjectHeader(parcel)
                var resultCode: Int = 0
                var data: Intent? = null
                var requestCode: Int = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xffff) {
                        1 -> resultCode = SerialDescriptors.readInt(header, parcel)
                        2 -> requestCode = SerialDescriptors.readInt(header, parcel)
                        3 ->
                            data = SerialDescriptors.createParcelable(parcel, header, Intent.CREATOR)
                        else ->
                            SerialDescriptors.skipUnknownField(header, parcel)
                    }
                }
                SerialDescriptors.ensureAtEnd(end, parcel)
                IntentResult(resultCode, requestCode, data)
            }
            // NamedList: id 1 is the string list and id 2 the name, but the constructor takes the
            // name first.
            3 -> {
                val end = SerialDescriptors.validateObjectHeader(parcel)
                var value: ArrayList<String>? = null
                var name: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xffff) {
                        1 ->
                            value = SerialDescriptors.createStringList(header, parcel)
                        2 -> name = SerialDescriptors.createString(header, parcel)
                        else ->
                            SerialDescriptors.skipUnknownField(header, parcel)
                    }
                }
                SerialDescriptors.ensureAtEnd(end, parcel)
                NamedList(name, value)
            }
            // CompositeResult: id 1 is code, id 2 a PendingStatus read through
            // PendingStatus.CREATOR, and id 3 response. The constructor order is code, status,
            // response.
            4 -> {
                val end = SerialDescriptors.validateObjectHeader(parcel)
                var status: PendingStatus? = null
                var code: Int = 0
                var response: d0_2? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xffff) {
                        1 -> code = SerialDescriptors.readInt(header, parcel)
                        2 ->
                            status = SerialDescriptors.createParcelable(parcel, header, PendingStatus.CREATOR)
                        3 ->
                            response = SerialDescriptors.createParcelable(parcel, header, d0_2.CREATOR)
                        else ->
                            SerialDescriptors.skipUnknownField(header, parcel)
                    }
                }
                SerialDescriptors.ensureAtEnd(end, parcel)
                CompositeResult(code, status, response)
            }
            // PendingStatus: ids 1 to 4 give statusCode, requestId, pendingIntent and message,
            // passed in that order. Missing ints stay 0 and missing objects stay null.
            5 -> {
                val end = SerialDescriptors.validateObjectHeader(parcel)
                var message: String? = null
                var pendingIntent: PendingIntent? = null
                var statusCode: Int = 0
                var requestId: Int = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xffff) {
                        1 -> statusCode = SerialDescriptors.readInt(header, parcel)
                        2 -> requestId = SerialDescriptors.readInt(header, parcel)
                        3 ->
                            pendingIntent = SerialDescriptors.createParcelable(parcel, header, PendingIntent.CREATOR)
                        4 -> message = SerialDescriptors.createString(header, parcel)
                        else ->
                            SerialDescriptors.skipUnknownField(header, parcel)
                    }
                }
                SerialDescriptors.ensureAtEnd(end, parcel)
                PendingStatus(statusCode, requestId, pendingIntent, message)
            }
            // TimedLabel: id 1 is category, id 2 ageGroup and id 3 timeDiff, while the constructor
            // takes ageGroup, timeDiff, category. timeDiff starts at -1, so an absent field reads
            // as -1 rather than 0.
            6 -> {
                val end = SerialDescriptors.validateObjectHeader(parcel)
                var category: String? = null
                var timeDiff: Long = -1
                var ageGroup: Int = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xffff) {
                        1 -> category = SerialDescriptors.createString(header, parcel)
                        2 -> ageGroup = SerialDescriptors.readInt(header, parcel)
                        3 -> timeDiff = SerialDescriptors.readLong(header, parcel)
                        else ->
                            SerialDescriptors.skipUnknownField(header, parcel)
                    }
                }
                SerialDescriptors.ensureAtEnd(end, parcel)
                TimedLabel(ageGroup, timeDiff, category)
            }
            else -> {
                // FlaggedRecord, for every type outside 0 to 6: ids 1 to 5 give flag, issuer,
                // rating, userScore and timestamp in constructor order. Absent fields leave false,
                // null, 0, 0 and -1.
                val end = SerialDescriptors.validateObjectHeader(parcel)
                var flag: Boolean = false
                var rating: Int = 0
                var userScore: Int = 0
                var issuer: String? = null
                var timestamp: Long = -1
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xffff) {
                        1 -> flag = SerialDescriptors.readBoolean(header, parcel)
                        2 -> issuer = SerialDescriptors.createString(header, parcel)
                        3 -> rating = SerialDescriptors.readInt(header, parcel)
                        4 -> userScore = SerialDescriptors.readInt(header, parcel)
                        5 -> timestamp = SerialDescriptors.readLong(header, parcel)
                        else ->
                            SerialDescriptors.skipUnknownField(header, parcel)
                    }
                }
                SerialDescriptors.ensureAtEnd(end, parcel)
                FlaggedRecord(flag, issuer, rating, userScore, timestamp)
            }
        }

    /**
     * Uses the same type numbering as createFromParcel, returning a null-filled array of the
     * matching kind with the requested length.
     */
    override fun newArray(size: Int): Array<out Any?> =
        when (type) {
            0 -> arrayOfNulls<GoogleSignInAccount>(size)
            1 -> arrayOfNulls<MemoryCacheKey>(size)
            2 -> arrayOfNulls<IntentResult>(size)
            3 -> arrayOfNulls<NamedList>(size)
            4 -> arrayOfNulls<CompositeResult>(size)
            5 -> arrayOfNulls<PendingStatus>(size)
            6 -> arrayOfNulls<TimedLabel>(size)
            else -> arrayOfNulls<FlaggedRecord>(size)
        }
}
