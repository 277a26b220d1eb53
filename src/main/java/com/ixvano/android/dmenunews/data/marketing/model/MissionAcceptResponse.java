/*
 * Holds the code and message of a serialized response and writes them through a composite encoder.
 * The three-argument constructor takes a mask telling which fields were present, and writeSelf is
 * the matching write side, using element indexes 0 and 1.
 */
package com.ixvano.android.dmenunews.data.marketing.model;

import app.sheet.TutorialActionLambda;

import serialization.Serializable;

import lazy.LazyFactory;
import lazy.LazyThreadSafetyMode;

import encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import serializers.StringSerializer;

import org.jetbrains.annotations.NotNull;

@Serializable
public abstract class MissionAcceptResponse {

    public String code;
    public String message;

    @NotNull
    public static final MissionAcceptResponse$Companion Companion = new MissionAcceptResponse$Companion();
    public static final Object serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new TutorialActionLambda(19));

    public MissionAcceptResponse() {

    }

    /**
     * Each field is written only when output.shouldEncode returns true or the field is non-null,
     * so a null code or message is otherwise left out.
     */
    public static final void writeSelf(MissionAcceptResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        if (output.shouldEncode(serialDesc) || self.code != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.code);
        }
        if (output.shouldEncode(serialDesc) || self.message != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.message);
        }
    }

    public MissionAcceptResponse(int seenMask, String code, String message) {

        // Mask value 1 marks code and value 2 marks message. For example, seenMask 2 keeps message
        // and sets code to null, and seenMask 3 keeps both.
        if ((seenMask & 1) == 0) {
            this.code = null;
        } else {
            this.code = code;
        }
        if ((seenMask & 2) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
    }
}
