/*
 * Immutable robot description made of five strings (name, nickname, firmware, model, protocol),
 * with field-by-field equals, hashCode and toString. Unlike the address and configuration values,
 * no field is checked for null, so build never throws and any field may be null. equals and
 * hashCode treat null as a value that matches only null. The Builder gathers fields through
 * chained setters and hands them to AutoValue_RobotDetails in constructor order.
 */
package cc.branerex.discovery.configuration;

import app.naming.StringMathUtils;

abstract class $AutoValue_RobotDetails extends RobotDetails {
    public final String name;
    public final String nickname;
    public final String firmware;
    public final String model;
    public final String protocol;

    public $AutoValue_RobotDetails(String name, String nickname, String firmware, String model, String protocol) {
        this.name = name;
        this.nickname = nickname;
        this.firmware = firmware;
        this.model = model;
        this.protocol = protocol;
    }

    /**
     * Reads the other object through its getters, so any RobotDetails with the same five values is
     * equal. Fields are compared in declaration order, and the first mismatch ends in false.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RobotDetails) {
            RobotDetails robotDetails = (RobotDetails) obj;
            String name = this.name;
            // Null-safe match: a null field equals only a null getter result, otherwise
            // String.equals decides. For example, a null name against a name of "x" returns false.
            if (name != null ? name.equals(robotDetails.getName()) : robotDetails.getName() == null) {
                String nickname = this.nickname;
                if (nickname != null ? nickname.equals(robotDetails.getNickname()) : robotDetails.getNickname() == null) {
                    String firmware = this.firmware;
                    if (firmware != null ? firmware.equals(robotDetails.getFirmware()) : robotDetails.getFirmware() == null) {
                        String model = this.model;
                        if (model != null ? model.equals(robotDetails.getModel()) : robotDetails.getModel() == null) {
                            String protocol = this.protocol;
                            if (protocol == null) {
                                if (robotDetails.getProtocol() == null) {
                                    return true;
                                }
                            } else if (protocol.equals(robotDetails.getProtocol())) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final String getFirmware() {
        return this.firmware;
    }

    @Override
    public final String getModel() {
        return this.model;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getNickname() {
        return this.nickname;
    }

    @Override
    public final String getProtocol() {
        return this.protocol;
    }

    /**
     * Folds the fields in declaration order. It starts with the name hash XOR 1000003, then for
     * each later field multiplies by 1000003 and XORs in its hash, with null counting as 0. With
     * all five fields null the result is 1000003 to the fifth power, wrapped to int.
     */
    public final int hashCode() {
        String name = this.name;
        int protocolHash = 0;
        int nameHash = ((name == null ? 0 : name.hashCode()) ^ 1000003) * 1000003;
        String nickname = this.nickname;
        int nicknameHash = (nameHash ^ (nickname == null ? 0 : nickname.hashCode())) * 1000003;
        String firmware = this.firmware;
        int firmwareHash = (nicknameHash ^ (firmware == null ? 0 : firmware.hashCode())) * 1000003;
        String model = this.model;
        int modelHash = (firmwareHash ^ (model == null ? 0 : model.hashCode())) * 1000003;
        String protocol = this.protocol;
        // Protocol is XORed in last without a further multiply, the same fold the other value
        // types use.
        if (protocol != null) {
            protocolHash = protocol.hashCode();
        }
        return modelHash ^ protocolHash;
    }

    public final String toString() {
        // A null field appended through StringBuilder prints as the text null, for example
        // name=null.
        StringBuilder sb = new StringBuilder("RobotDetails{name=");
        sb.append(this.name);
        sb.append(", nickname=");
        sb.append(this.nickname);
        sb.append(", firmware=");
        sb.append(this.firmware);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", protocol=");
        return StringMathUtils.appendTwoStrings(sb, this.protocol, "}");
    }

    /**
     * Setters store whatever they receive, null included, and return this for chaining. build can
     * run with nothing set.
     */
    public static final class Builder extends RobotDetails.Builder {
        public String name;
        public String nickname;
        public String firmware;
        public String model;
        public String protocol;

        public final RobotDetails build() {
            // All five arguments are strings in the order name, nickname, firmware, model,
            // protocol, so a swapped pair would compile and silently mix the fields.
            return new AutoValue_RobotDetails(this.name, this.nickname, this.firmware, this.model, this.protocol);
        }

        public final RobotDetails.Builder setFirmware(String firmware) {
            this.firmware = firmware;
            return this;
        }

        public final RobotDetails.Builder setModel(String model) {
            this.model = model;
            return this;
        }

        public final RobotDetails.Builder setName(String name) {
            this.name = name;
            return this;
        }

        public final RobotDetails.Builder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public final RobotDetails.Builder setProtocol(String protocol) {
            this.protocol = protocol;
            return this;
        }
    }
}
