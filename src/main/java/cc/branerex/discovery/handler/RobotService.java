/*
 * Collects what the mDNS records say about one robot service while a message is parsed: name,
 * port, TXT text, and IPv4 and IPv6 addresses with their records. isResolved decides whether the
 * service is complete enough to pass on. equals and hashCode let the answer stream drop services
 * it has already seen.
 */
package cc.branerex.discovery.handler;

import java.net.InetAddress;
import java.util.ArrayList;

import org.minidns.record.A;
import org.minidns.record.AAAA;
import org.minidns.record.TXT;

public class RobotService {

    public String name;
    public int port;
    public String text;
    public TXT txtRecord;
    public ArrayList<InetAddress> ipv4Addresses;
    public ArrayList<InetAddress> ipv6Addresses;
    public ArrayList<A> ipv4Records;
    public ArrayList<AAAA> ipv6Records;

    public enum RobotAddressType {
        IPV6, IPV4, ALL
    }

    RobotService() {
        name = null;
        port = 0;
        text = null;
        ipv4Addresses = new ArrayList<>();
        ipv6Addresses = new ArrayList<>();
        ipv4Records = new ArrayList<>();
        ipv6Records = new ArrayList<>();
    }

    /**
     * Resolved means there is a name, a positive port and at least one A or AAAA record.
     */
    public final boolean isResolved() {
        return name != null && port > 0 && (!ipv4Records.isEmpty() || !ipv6Records.isEmpty());
    }

    @Override
    public final boolean equals(Object o) {

        // self check
        if (o == this) {
            return true;
        }

        // instance check
        if (!(o instanceof RobotService)) {
            return false;
        }

        // field comparison
        RobotService that = (RobotService) o;
        // Name, port and text must be set on both sides, so a service without TXT text equals only
        // itself. Address lists are compared in order, and the record lists are ignored.
        return this.isResolved() == that.isResolved() &&
                (this.name != null && that.name != null && this.name.equals(that.name)) &&
                (this.port != 0 && that.port != 0 && this.port == that.port) &&
                (this.text != null && that.text != null && this.text.equals(that.text)) &&
                this.ipv4Addresses.equals(that.ipv4Addresses) &&
                this.ipv6Addresses.equals(that.ipv6Addresses);
    }

    @Override
    public final int hashCode() {
        // Each field present is mixed in by multiplying by 1000003 and XOR-ing its hash. A null
        // name or text is skipped, while port and both address lists are always included.
        int hash = 1;
        if (name != null) {
            hash *= 1000003;
            hash ^= name.hashCode();
        }
        hash *= 1000003;
        hash ^= port;
        if (text != null) {
            hash *= 1000003;
            hash ^= text.hashCode();
        }
        hash *= 1000003;
        hash ^= ipv4Addresses.hashCode();
        hash *= 1000003;
        hash ^= ipv6Addresses.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return name + " (" +
                "ipv4: " + ipv4Records + ", " +
                "ipv6: " + ipv6Records + ", " +
                "port: " + port + ")";
    }
}
