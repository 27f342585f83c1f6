/*
 * Groups protocol constants as nested types; the enums map server strings to values. Each
 * fromString lookup matches a constant name case-insensitively and falls back to a default instead
 * of returning null: INTERNAL_ERROR for status, INFO for log level and DEBUG for message type.
 * MessageGroup has no such lookup.
 */
package com.norvavo.android.protocol;

public final class Protocol {

    public static final class IC extends HC {

    }

    public static final class LC extends HC {

    }

    public static class HC {

    }

    public static final class SC {
        public static enum StatusType {
            OK("OK"),
            BAD_REQUEST("BAD_REQUEST"),
            BAD_TIMESTAMP("BAD_TIMESTAMP"),
            INTERNAL_ERROR("INTERNAL_ERROR"),
            BAD_CREDENTIALS("BAD_CREDENTIALS"),
            BAD_APPLICATION("BAD_APPLICATION"),
            BAD_MODE("BAD_MODE"),
            BAD_LIBRARY("BAD_LIBRARY"),
            BAD_ENVIRONMENT("BAD_ENVIRONMENT"),
            TOO_MANY_DEVICES("TOO_MANY_DEVICES"),
            APPLICATION_INACTIVE("APPLICATION_INACTIVE"),
            BAD_CONDITION("BAD_CONDITION"),
            BAD_SESSION("BAD_SESSION");


            /**
             * Holds the same text as the constant name, so getName() and name() return equal
             * strings.
             */
            String name;

            private StatusType(String string) {
                name = string;
            }

            public String getName() {
                return name;
            }

            /**
             * For example, "bad_session" gives BAD_SESSION, while null or "UNKNOWN" gives
             * INTERNAL_ERROR.
             */
            public static StatusType fromString(String text) {
                if (text != null) {
                    for (StatusType b : StatusType.values()) {
                        // The match is made against name(), not the name field. The two are equal
                        // today, but changing a constructor string would not change what matches.
                        if (text.equalsIgnoreCase(b.name())) {
                            return b;
                        }
                    }
                }
                return INTERNAL_ERROR;
            }
        }
    }

    public static final class CC {

    }

    public static final class MC {

        public static enum LogLevel {
            FATAL("FATAL"),
            ERROR("ERROR"),
            WARNING("WARNING"),
            INFO("INFO"),
            VERBOSE("VERBOSE");

            /**
             * Public and not final, so code outside the enum can change the text held by a
             * constant.
             */
            public String level;

            LogLevel(String level) {
                this.level = level;
            }

            /**
             * For example, "warning" gives WARNING, while null or an unrecognized string gives
             * INFO.
             */
            public static LogLevel fromString(String text) {
                if (text != null) {
                    for (LogLevel b : LogLevel.values()) {
                        if (text.equalsIgnoreCase(b.name())) {
                            return b;
                        }
                    }
                }
                return LogLevel.INFO;
            }
        }

        public static enum MessageGroup {
            ISSUE("ISSUE"),
            LOG("LOG"),
            CONDITION("CONDITION");

            /**
             * Holds the same text as the constant name; this enum has no lookup method.
             */
            public String group;

            MessageGroup(String group) {
                this.group = group;
            }
        }

        public static enum MessageType {
            CRASH("CRASH"),
            PROBLEM("PROBLEM"),
            FEEDBACK("FEEDBACK"),
            DEBUG("DEBUG");

            String name;

            MessageType(String string) {
                name = string;
            }

            /**
             * For example, "Crash" gives CRASH, while null or an unrecognized string gives DEBUG.
             */
            public static MessageType fromString(String text) {
                if (text != null) {
                    for (MessageType b : MessageType.values()) {
                        if (text.equalsIgnoreCase(b.name())) {
                            return b;
                        }
                    }
                }
                return DEBUG;
            }
        }
    }
}
