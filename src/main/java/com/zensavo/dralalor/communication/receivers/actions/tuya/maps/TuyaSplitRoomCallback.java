/*
 * Works as a Kotlin no-argument callback whose Object fields change meaning with caseIndex. Index
 * 0 reports a finished room split: roomId is logged, enumDescriptor is cast to
 * MapDictionary.Results for the key, and owner is cast to the TuyaMapsEditionsActionsReceiver that
 * receives true. Any other index treats roomId as a count, owner as a serial name String and
 * enumDescriptor as a kotlinx.serialization EnumDescriptor, and invoke returns a SerialDescriptor
 * array instead of Unit.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.maps;

import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;

import timber.log.Timber;

public final class TuyaSplitRoomCallback implements Function0 {
    public final int caseIndex;
    public final int roomId;
    /**
     * If the objects passed in do not match what the chosen index expects, invoke throws
     * ClassCastException at the casts.
     */
    public final Object owner;
    public final Object enumDescriptor;


    public TuyaSplitRoomCallback(int roomId, Object owner, Object enumDescriptor, int caseIndex) {
        this.caseIndex = caseIndex;
        this.roomId = roomId;
        this.owner = owner;
        this.enumDescriptor = enumDescriptor;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.caseIndex == 0) {
            Timber.Forest.d("Tuya # Split Room # Successfully split roomId=" + this.roomId);
            String key = ((MapDictionary.Results) this.enumDescriptor).getKey();
            ((TuyaMapsEditionsActionsReceiver) this.owner).sendResult(true, key);
            return Unit.INSTANCE;
        } else {
            // Builds one object descriptor per enum element, named "<serialName>.<elementName>"
            int count = this.roomId;
            // A count of 0 returns an empty array. A count larger than the descriptor's element names throws
            // ArrayIndexOutOfBoundsException.
            SerialDescriptor[] descriptors = new SerialDescriptor[count];
            for (int i = 0; i < count; i++) {
                // Example: serial name "Mode", count 2 and elements "A" and "B" give object
                // descriptors "Mode.A" and "Mode.B". Each has no type parameters and a builder
                // that adds nothing.
                descriptors[i] = SerialDescriptorsKt.buildSerialDescriptor((String) this.owner + "." + ((EnumDescriptor) this.enumDescriptor).getElementName(i),
                        StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
            }
            return descriptors;
        }
    }
}
