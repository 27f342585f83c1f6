/*
 * Runs the mDNS side of discovery over a multicast socket. The constructor prepares a Wi-Fi
 * multicast lock, the group address and a single PTR question for the robot service type.
 * joinGroup must run before questions can be sent, and leaveGroup undoes it. One stream multicasts
 * the question every three seconds. Another receives DNS messages and turns their records into
 * RobotService objects, passing on only resolved ones. handleRecord links records in arrival
 * order: a PTR record creates a service, SRV re-keys it under its host name, and A, AAAA and TXT
 * records then fill it in.
 */
package cc.branerex.discovery.handler;

import android.content.Context;
import android.net.wifi.WifiManager;

import cc.branerex.discovery.utils.logger.BraneRexLoggerImpl;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.minidns.dnslabel.DnsLabel;
import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsmessage.Question;
import org.minidns.dnsname.DnsName;
import org.minidns.record.A;
import org.minidns.record.AAAA;
import org.minidns.record.Data;
import org.minidns.record.PTR;
import org.minidns.record.Record;
import org.minidns.record.SRV;
import org.minidns.record.TXT;
import org.reactivestreams.Subscription;

import static cc.branerex.discovery.constants.DiscoveryConstants.MDNS_ADDRESS;
import static cc.branerex.discovery.constants.DiscoveryConstants.MDNS_FILTER;
import static cc.branerex.discovery.constants.DiscoveryConstants.MDNS_LOCK;
import static cc.branerex.discovery.constants.DiscoveryConstants.MDNS_PORT;
import static cc.branerex.discovery.constants.DiscoveryConstants.MDNS_RECEIVE_BUFFER;
import static cc.branerex.discovery.constants.DiscoveryConstants.MDNS_TIMEOUT_SECOND;

class MdnsController {

    public static final BraneRexLoggerImpl logger = new BraneRexLoggerImpl(MdnsController.class.getName());

    /**
     * Null when WifiManager is unavailable; every use checks for that.
     */
    public final WifiManager.MulticastLock multicastLock;
    public final InetAddress multicastAddress;
    public final DnsMessage query;
    /**
     * Created by the first successful joinGroup and reused by later joins; the same socket is used
     * to send questions.
     */
    public MulticastSocket socket;
    /**
     * Guards against joining twice; sendQuestion sends nothing while it is false.
     */
    public boolean groupJoined;
    /**
     * Allocated on each join and dropped on each leave.
     */
    public byte[] receiveBuffer;

    public MdnsController(Context context) {

        // create multicast lock
        final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            logger.warn("Cannot access WifiManager. Will proceed without MulticastLock.");
            multicastLock = null;
        } else {
            multicastLock = wifiManager.createMulticastLock(MDNS_LOCK);
            // Not reference counted, so a single release undoes any number of acquires made by
            // repeated joins.
            multicastLock.setReferenceCounted(false);
        }

        // resolve mdns multicast address
        try {
            // A literal IP address, so no name lookup takes place; a failure here aborts
            // construction.
            multicastAddress = InetAddress.getByName(MDNS_ADDRESS);
        } catch (Throwable throwable) {
            throw new RuntimeException("Could not create MDNS address", throwable);
        }

        // create the query
        final Question question = new Question(MDNS_FILTER, Record.TYPE.PTR);
        query = DnsMessage
                .builder()
                .addQuestion(question)
                .build();
    }

    /**
     * Called with the pipeline's Subscription, which is not used. The lock is taken even if a
     * later socket step fails; such failures are only logged and leave groupJoined false.
     */
    void joinGroup(Subscription subscription) {

        // create receive buffer
        receiveBuffer = new byte[MDNS_RECEIVE_BUFFER];

        // acquire multicast lock
        if (multicastLock != null) {
            logger.verbose("Acquire MulticastLock");
            multicastLock.acquire();
            logger.verbose("MulticastLock acquired");
        }

        if (multicastAddress == null) {
            return;
        }

        if (groupJoined) {
            logger.warn("Tried to join group more than once");
            return;
        }

        // create socket
        if (socket == null) {
            logger.verbose("Create MulticastSocket");
            try {
                socket = new MulticastSocket(MDNS_PORT);
                // Blocking receives give up after 2 seconds (2 × 1000 = 2000 ms).
                socket.setSoTimeout((int) TimeUnit.SECONDS.toMillis(MDNS_TIMEOUT_SECOND));
            } catch (Throwable throwable) {
                logger.error("Could not create MulticastSocket", throwable);
                return;
            }
            logger.verbose("MulticastSocket created");
        }

        // join group
        logger.verbose("Join group");
        try {
            socket.joinGroup(multicastAddress);
        } catch (Throwable throwable) {
            logger.error("Could not join group", throwable);
            return;
        }
        groupJoined = true;
        logger.verbose("Group joined");
    }

    /**
     * If leaving fails, the error is logged and groupJoined stays true, but the lock is still
     * released and the buffer dropped.
     */
    void leaveGroup() {
        logger.verbose("Leave group");
        try {
            socket.leaveGroup(multicastAddress);
            groupJoined = false;
            logger.verbose("Group left");
        } catch (Throwable throwable) {
            logger.error("Could not leave group", throwable);
        }

        if (multicastLock != null) {
            logger.verbose("Release MulticastLock");
            multicastLock.release();
            logger.verbose("MulticastLock released");
        }

        receiveBuffer = null;
    }

    /**
     * Ticks at 0, 3, 6 seconds and so on. The stream only sends as a side effect and emits no
     * items, because sendQuestion always returns an empty Flowable.
     */
    Flowable<RobotService> createQuestionSource() {
        // send the question every 3 seconds
        return Flowable
                .interval(0L, 3L, TimeUnit.SECONDS, Schedulers.io())
                .flatMap(this::sendQuestion)
                .onBackpressureDrop()
                .subscribeOn(Schedulers.io());
    }

    /**
     * Each tick starts one receive. distinct uses RobotService equals and hashCode, so a service
     * that is seen again is passed on only once per subscription.
     */
    Flowable<RobotService> createAnswerSource() {
        return Flowable
                .interval(0L, 0L, TimeUnit.SECONDS, Schedulers.io())
                .flatMap(this::receiveMessage)
                .flatMap(this::parseServices)
                .distinct();
    }

    Flowable<DnsMessage> receiveMessage(Long tick) {
        // take(1) ends each receive after its first message.
        return Flowable.create(new MdnsAnswerSubscriber(this), BackpressureStrategy.BUFFER).take(1L);
    }

    /**
     * Answers are handled before additional records. A PTR in the answers can therefore pick up
     * the SRV, TXT and address records that arrive in the additional section.
     */
    Flowable<RobotService> parseServices(DnsMessage message) {

        // create record map
        final HashMap<DnsName, RobotService> services = new HashMap<>();

        // add answer records to map
        for (Record<? extends Data> answer : message.answerSection) {
            handleRecord(services, answer);
        }

        // add additional records to map
        for (Record<? extends Data> additional : message.additionalSection) {
            handleRecord(services, additional);
        }

        // return stream
        return Flowable
                .fromIterable(services.values())
                .filter(RobotService::isResolved);
    }

    Flowable<RobotService> sendQuestion(Long tick) {
        // Before a successful join there is no joined socket to send on, so the tick is skipped.
        if (!groupJoined) {
            return Flowable.empty();
        }
        logger.verbose("Send question");
        try {
            final byte[] bytes = query.toArray();
            socket.send(new DatagramPacket(bytes, bytes.length, multicastAddress, MDNS_PORT));
        } catch (Throwable throwable) {
            logger.error("Could not send question", throwable);
            return Flowable.empty();
        }
        logger.verbose("Question sent");
        return Flowable.empty();
    }

    /**
     * Records whose name is not yet a key in the map are ignored. Order therefore matters: an A
     * record seen before its SRV record is lost.
     */
    public static void handleRecord(HashMap<DnsName, RobotService> services, Record<? extends Data> record) {
        switch (record.type) {
            case A:
                if (services.containsKey(record.name)) {
                    final A a = (A) record.getPayload();
                    logger.verbose("A: name: " + record.name + ", ip: " + a.toString());
                    final RobotService service = services.get(record.name);
                    service.ipv4Addresses.add(a.getInetAddress());
                    service.ipv4Records.add(a);
                }
                break;
            case AAAA:
                if (services.containsKey(record.name)) {
                    final AAAA aaaa = (AAAA) record.getPayload();
                    logger.verbose("AAAA: name: " + record.name + ", ip: " + aaaa.toString());
                    final RobotService service = services.get(record.name);
                    service.ipv6Addresses.add(aaaa.getInetAddress());
                    service.ipv6Records.add(aaaa);
                }
                break;
            case PTR:
                final PTR ptr = (PTR) record.getPayload();
                // Only PTR records for the robot service type start a service. It is keyed by the
                // PTR target, which the SRV and TXT records carry as their name.
                if (MDNS_FILTER.equals(record.name.toString())) {
                    logger.verbose("PTR: name: " + record.name + ", target: " + ptr.getTarget());
                    final DnsName target = ptr.getTarget();
                    final DnsLabel[] labels = target.getLabels();
                    final RobotService service = new RobotService();
                    // The robot name is taken from the last label of the PTR target.
                    service.name = labels[labels.length - 1].toString();
                    services.put(target, service);
                }
                break;
            case SRV:
                if (services.containsKey(record.name)) {
                    final SRV srv = (SRV) record.getPayload();
                    logger.verbose("SRV: name: " + record.name + ", target: " + srv.target);
                    final RobotService service = services.get(record.name);
                    service.port = srv.port;
                    // The same object is stored a second time under the SRV host, because A and
                    // AAAA records are named by the host. values() then holds it twice, and the
                    // later distinct drops the repeat.
                    services.put(srv.target, service);
                }
                break;
            case TXT:
                if (services.containsKey(record.name)) {
                    final TXT txt = (TXT) record.getPayload();
                    final RobotService service = services.get(record.name);
                    logger.verbose("TXT: name: " + record.name + ", text: " + txt.getText());
                    service.text = txt.getText();
                    service.txtRecord = txt;
                }
                break;
            default:
                break;
        }
    }
}
