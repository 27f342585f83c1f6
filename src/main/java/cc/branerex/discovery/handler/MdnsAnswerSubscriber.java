/*
 * Reads mDNS answers and filters robot configurations. Which of the two it does depends on the
 * object in controller. As a Flowable source, it receives one datagram from the MdnsController's
 * socket, parses it into a DnsMessage and emits it. As a Predicate, it checks robot configurations
 * against the RobotDiscoveryHandlerImpl. A receive or parse failure ends the stream with
 * onComplete, never onError, so a subscription yields zero or one message.
 */
package cc.branerex.discovery.handler;

import cc.branerex.discovery.configuration.RobotDiscoveryConfiguration;
import cc.branerex.discovery.utils.logger.BraneRexLoggerImpl;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Predicate;

import java.net.DatagramPacket;
import java.net.SocketTimeoutException;
import java.util.List;

import org.minidns.dnsmessage.DnsMessage;

public final class MdnsAnswerSubscriber
implements FlowableOnSubscribe<DnsMessage>, Predicate<RobotDiscoveryConfiguration>
{
    // An MdnsController when used as a source, a RobotDiscoveryHandlerImpl when used as a filter
    public final Object controller;

    public MdnsAnswerSubscriber(Object controller) {
        this.controller = controller;
    }

    @Override
    public void subscribe(FlowableEmitter<DnsMessage> flowableEmitter) {
        // This cast throws ClassCastException when the instance holds a RobotDiscoveryHandlerImpl,
        // so only instances built around a controller may be used as a source.
        MdnsController mdnsController = (MdnsController) this.controller;
        // With no joined multicast group there is nothing to read, so the stream completes with no
        // items.
        if (!mdnsController.groupJoined) {
            flowableEmitter.onComplete();
            return;
        }
        byte[] receiveBuffer = mdnsController.receiveBuffer;
        // The packet writes directly into the buffer held by the controller, so each receive
        // overwrites whatever bytes an earlier receive left there.
        DatagramPacket datagramPacket = new DatagramPacket(receiveBuffer, receiveBuffer.length);
        BraneRexLoggerImpl braneRexLoggerImpl = MdnsController.logger;
        braneRexLoggerImpl.verbose("Wait for answer");
        try {
            mdnsController.socket.receive(datagramPacket);
        }
        catch (Throwable throwable) {
            // A timeout only means no answer came within the socket's read timeout, so it is not
            // logged. Any other failure is logged. Both end the stream empty.
            if (!(throwable instanceof SocketTimeoutException)) {
                braneRexLoggerImpl.error("Could not receive answer", throwable);
            }
            flowableEmitter.onComplete();
            return;
        }
        DnsMessage dnsMessage;
        List additionals;
        List answers;
        try {
            dnsMessage = new DnsMessage(datagramPacket.getData());
            additionals = dnsMessage.additionalSection;
            answers = dnsMessage.answerSection;
        }
        catch (Throwable throwable) {
            braneRexLoggerImpl.error("Could not parse answer", throwable);
            flowableEmitter.onComplete();
            return;
        }
        int answerCount = answers.size();
        // Messages with no records are dropped. For example, 0 answers and 2 additionals gives 0 +
        // 2 = 2 > 0, so that message is still emitted.
        if (additionals.size() + answerCount > 0) {
            braneRexLoggerImpl.verbose("Answer received (answers: " + answers.size() + ", additionals: " + additionals.size() + ")");
            flowableEmitter.onNext(dnsMessage);
        }
        flowableEmitter.onComplete();
    }

    @Override
    public boolean test(RobotDiscoveryConfiguration robotDiscoveryConfiguration) {
        // Keeps a configuration only when the handler reports it valid. The cast fails with
        // ClassCastException if this instance holds an MdnsController.
        return ((RobotDiscoveryHandlerImpl)this.controller).isConfigurationValid(robotDiscoveryConfiguration);
    }
}
