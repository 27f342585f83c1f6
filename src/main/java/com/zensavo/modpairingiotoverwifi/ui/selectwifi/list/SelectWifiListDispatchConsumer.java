/*
 * Adapts lambdas to RxJava's Consumer for the Wi-Fi list flow, picking the behaviour by lambdaId.
 * Every id except 20 treats action as a Function1 and passes the emitted value to it. Id 20 treats
 * action as a ServiceDiscoveryOperation and the value as RxBleDeviceServices, and builds one
 * multi-line report of the peripheral's services, characteristics and descriptors. That report is
 * written through RxBleLog in a single call at the end, and nothing is built when the RxBleLog
 * check fails.
 */
package com.zensavo.modpairingiotoverwifi.ui.selectwifi.list;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.polidea.rxandroidble2.RxBleDeviceServices;
import com.polidea.rxandroidble2.internal.RxBleLog;
import com.polidea.rxandroidble2.internal.logger.LoggerUtil;
import com.polidea.rxandroidble2.internal.logger.LoggerUtilBluetoothServices;
import com.polidea.rxandroidble2.internal.operations.ServiceDiscoveryOperation;
import com.polidea.rxandroidble2.utils.StandardUUIDsParser;

import io.reactivex.functions.Consumer;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class SelectWifiListDispatchConsumer implements Consumer {
   public final int lambdaId;
   /**
    * Held as Object because its type depends on lambdaId; a mismatch between the two makes the
    * cast in accept throw ClassCastException.
    */
   public final Object action;

   public SelectWifiListDispatchConsumer(Object action, int lambdaId) {
      this.lambdaId = lambdaId;
      this.action = action;
   }

   @Override
   public final void accept(Object value) {
      switch(this.lambdaId) {
      // Ids 0 to 19, 21 to 28 and the default all forward the value unchanged; only id 20 differs.
      case 0:
         ((Function1)this.action).invoke(value);
         break;
      case 1:
         ((Function1)this.action).invoke(value);
         break;
      case 2:
         ((Function1)this.action).invoke(value);
         break;
      case 3:
         ((Function1)this.action).invoke(value);
         break;
      case 4:
         ((Function1)this.action).invoke(value);
         break;
      case 5:
         ((Function1)this.action).invoke(value);
         break;
      case 6:
         ((Function1)this.action).invoke(value);
         break;
      case 7:
         ((Function1)this.action).invoke(value);
         break;
      case 8:
         ((Function1)this.action).invoke(value);
         break;
      case 9:
         ((Function1)this.action).invoke(value);
         break;
      case 10:
         ((Function1)this.action).invoke(value);
         break;
      case 11:
         ((Function1)this.action).invoke(value);
         break;
      case 12:
         ((Function1)this.action).invoke(value);
         break;
      case 13:
         ((Function1)this.action).invoke(value);
         break;
      case 14:
         ((Function1)this.action).invoke(value);
         break;
      case 15:
         ((Function1)this.action).invoke(value);
         break;
      case 16:
         ((Function1)this.action).invoke(value);
         break;
      case 17:
         ((Function1)this.action).invoke(value);
         break;
      case 18:
         ((Function1)this.action).invoke(value);
         break;
      case 19:
         ((Function1)this.action).invoke(value);
         break;
      case 20:
         // Logs the discovered services, characteristics and descriptors of the peripheral
         ServiceDiscoveryOperation operation = (ServiceDiscoveryOperation)this.action;
         RxBleDeviceServices services = (RxBleDeviceServices)value;
         BluetoothDevice device = operation.h.getDevice();
         LoggerUtilBluetoothServices servicesLogger = operation.i;
         // The whole report is skipped when this check is false, so no StringBuilder work is done
         // then.
         if (RxBleLog.d(2)) {
            RxBleLog.f("Preparing services description");
            StringBuilder builder = new StringBuilder("--------------- ====== Printing peripheral content ====== ---------------\n");
            builder.append(LoggerUtil.c(device.getAddress()));
            builder.append("\nPERIPHERAL NAME: ");
            // StringBuilder appends the text "null" when the device has no name.
            builder.append(device.getName());
            builder.append("\n-------------------------------------------------------------------------");
            // An empty iteration yields a report with only the header, address, name and footer
            // lines.
            Iterator serviceIterator = services.a.iterator();

            while(true) {
               if (!serviceIterator.hasNext()) {
                  // The report is logged only here, once, after the last service has been
                  // appended.
                  RxBleLog.f(builder.append("\n--------------- ====== Finished peripheral content ====== ---------------").toString());
                  break;
               }

               BluetoothGattService service = (BluetoothGattService)serviceIterator.next();
               builder.append("\n\n");
               int serviceType = service.getType();
               String serviceKind;
               // Type 0 is BluetoothGattService.SERVICE_TYPE_PRIMARY; every other value, including
               // SERVICE_TYPE_SECONDARY (1), is labelled as secondary.
               if (serviceType == 0) {
                  serviceKind = "Primary Service";
               } else {
                  serviceKind = "Secondary Service";
               }

               builder.append(serviceKind);
               builder.append(" - ");
               String knownName = null;
               String serviceKey = StandardUUIDsParser.a(service.getUuid());
               // A null key or a key with no entry in the lookup leaves knownName null, which
               // becomes the "Unknown service" label.
               if (serviceKey != null) {
                  knownName = (String) StandardUUIDsParser.a_4.get(serviceKey);
               }

               String serviceName = knownName;
               if (knownName == null) {
                  serviceName = "Unknown service";
               }

               builder.append(serviceName);
               // For example a primary service with no known name and instance id 3 yields
               // "Primary Service - Unknown service (...)\nInstance ID: 3\n-> Characteristics:".
               builder.append(" (...)\nInstance ID: ");
               LoggerUtil.d(service.getUuid());
               builder.append(service.getInstanceId());
               builder.append("\n-> Characteristics:");
               Iterator characteristicIterator = service.getCharacteristics().iterator();

               while(characteristicIterator.hasNext()) {
                  BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic)characteristicIterator.next();
                  builder.append("\n\t* ");
                  // knownName is reset before each lookup; without this, a characteristic whose
                  // key is null would inherit the previous service's or characteristic's name.
                  knownName = null;
                  String characteristicKey = StandardUUIDsParser.a(characteristic.getUuid());
                  if (characteristicKey != null) {
                     knownName = (String) StandardUUIDsParser.b.get(characteristicKey);
                  }

                  String label = knownName;
                  if (knownName == null) {
                     label = "Unknown characteristic";
                  }

                  builder.append(label);
                  builder.append(" (...)\n\t  Properties: ");
                  LoggerUtil.d(characteristic.getUuid());
                  // Appends whatever the servicesLogger chain returns for the characteristic's
                  // properties bit mask.
                  builder.append(servicesLogger.a.a(characteristic.getProperties()));
                  // The Descriptors heading is written only for characteristics with at least one
                  // descriptor, so descriptor-less ones end after their properties.
                  if (!characteristic.getDescriptors().isEmpty()) {
                     builder.append("\n\t  -> Descriptors: ");
                     Iterator descriptorIterator = characteristic.getDescriptors().iterator();

                     while(descriptorIterator.hasNext()) {
                        BluetoothGattDescriptor descriptor = (BluetoothGattDescriptor)descriptorIterator.next();
                        builder.append("\n\t\t* ");
                        // Reset for the same reason as for characteristics, so a descriptor never
                        // reuses a characteristic's label.
                        knownName = null;
                        String descriptorKey = StandardUUIDsParser.a(descriptor.getUuid());
                        if (descriptorKey != null) {
                           knownName = (String) StandardUUIDsParser.c.get(descriptorKey);
                        }

                        label = knownName;
                        if (knownName == null) {
                           label = "Unknown descriptor";
                        }

                        builder.append(label);
                        // Each descriptor contributes "\n\t\t* <label> (...)", nested one tab
                        // deeper than its characteristic.
                        builder.append(" (...)");
                        LoggerUtil.d(descriptor.getUuid());
                     }
                  }
               }
            }
         }
         // After the report, or at once when the check is false, case 20 exits without calling any
         // Function1.
         break;
      case 21:
         ((Function1)this.action).invoke(value);
         break;
      case 22:
         ((Function1)this.action).invoke(value);
         break;
      case 23:
         ((Function1)this.action).invoke(value);
         break;
      case 24:
         ((Function1)this.action).invoke(value);
         break;
      case 25:
         ((Function1)this.action).invoke(value);
         break;
      case 26:
         ((Function1)this.action).invoke(value);
         break;
      case 27:
         ((Function1)this.action).invoke(value);
         break;
      case 28:
         ((Function1)this.action).invoke(value);
         break;
      // The default covers ids above 28 and negative ids, forwarding like the other plain cases.
      default:
         ((Function1)this.action).invoke(value);
      }

   }
}
