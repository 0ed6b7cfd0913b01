package com.tiktok.analytics;

public final class Constants {
    private Constants() {}

    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
    static {
        String[] descriptorData = {"\n\u0019analytics/constants.proto\u0012\tanalytics*\u00e4\u0004\n\u0005Event\u0012\u0011\n\rUNKNOWN_EVENT\u0010\0\u0012\u0011\n\fREGISTRATION\u0010\u00e9\u0007\u0012\n\n\u0005LOGIN\u0010\u00ea\u0007\u0012\u0016\n\u0011TWO_DAY_RETENTION\u0010\u00eb\u0007\u0012\u000b\n\u0006SEARCH\u0010\u00ec\u0007\u0012\u0011\n\fVIEW_CONTENT\u0010\u00ed\u0007\u0012\u0010\n\u000bINSTALL_APP\u0010\u00d1\u000f\u0012\u000f\n\nLAUNCH_APP\u0010\u00d2\u000f\u0012\r\n\bPURCHASE\u0010\u00d4\u000f\u0012\t\n\u0004RATE\u0010\u00d5\u000f\u0012\u0010\n\u000bCREATE_ROLE\u0010\u00b9\u0017\u0012\u0016\n\u0011COMPLETE_TUTORIAL\u0010\u00ba\u0017\u0012\u0012\n\rSPENT_CREDITS\u0010\u00bb\u0017\u0012\u0013\n\u000eACHIEVEL_LEVEL\u0010\u00bc\u0017\u0012\u0017\n\u0012UNLOCK_ACHIEVEMENT\u0010\u00bd\u0017\u0012\u000f\n\nJOIN_GROUP\u0010\u00be\u0017\u0012\u0011\n\fCREATE_GROUP\u0010\u00bf\u0017\u0012\u0013\n\u000eSEARCH_PRODUCT\u0010\u00a1\u001f\u0012\u0011\n\fVIEW_PRODUCT\u0010\u00a2\u001f\u0012\u0010\n\u000bADD_TO_CART\u0010\u00a3\u001f\u0012\u0014\n\u000fADD_TO_WISHLIST\u0010\u00a4\u001f\u0012\u0015\n\u0010ADD_PAYMENT_INFO\u0010\u00a5\u001f\u0012\u000e\n\tCHECK_OUT\u0010\u00a6\u001f\u0012\u001d\n\u0018LOAN_PERSONAL_INFOMATION\u0010\u0089'\u0012\u0015\n\u0010LOAN_APPLICATION\u0010\u008a'\u0012\u0012\n\rLOAN_APPROVAL\u0010\u008b'\u0012\u0013\n\u000eLOAN_DISBURSAL\u0010\u008c'\u0012\u0010\n\u000bSTART_TRIAL\u0010\u00f1.\u0012\n\n\u0005SHARE\u0010\u00f2.\u0012\u000e\n\tSUBSCRIBE\u0010\u00f3.\u0012\u0012\n\rGENERATE_LEAD\u0010\u00d96\u0012\f\n\u0007CONTACT\u0010\u00da6B!\n\u0014com.tiktok.analyticsB\tConstantsb\u0006proto3"};
        descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[] {});
    }
    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {}
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }
    public enum Event implements com.google.protobuf.ProtocolMessageEnum {
        UNKNOWN_EVENT(0),
        REGISTRATION(1001),
        LOGIN(1002),
        TWO_DAY_RETENTION(1003),
        SEARCH(1004),
        VIEW_CONTENT(1005),
        INSTALL_APP(2001),
        LAUNCH_APP(2002),
        PURCHASE(2004),
        RATE(2005),
        CREATE_ROLE(3001),
        COMPLETE_TUTORIAL(3002),
        SPENT_CREDITS(3003),
        ACHIEVEL_LEVEL(3004),
        UNLOCK_ACHIEVEMENT(3005),
        JOIN_GROUP(3006),
        CREATE_GROUP(3007),
        SEARCH_PRODUCT(4001),
        VIEW_PRODUCT(4002),
        ADD_TO_CART(4003),
        ADD_TO_WISHLIST(4004),
        ADD_PAYMENT_INFO(4005),
        CHECK_OUT(4006),
        LOAN_PERSONAL_INFOMATION(5001),
        LOAN_APPLICATION(5002),
        LOAN_APPROVAL(5003),
        LOAN_DISBURSAL(5004),
        START_TRIAL(6001),
        SHARE(6002),
        SUBSCRIBE(6003),
        GENERATE_LEAD(7001),
        CONTACT(7002),
        UNRECOGNIZED(-1),
        ;

        public static final int UNKNOWN_EVENT_VALUE = 0;
        public static final int REGISTRATION_VALUE = 1001;
        public static final int LOGIN_VALUE = 1002;
        public static final int TWO_DAY_RETENTION_VALUE = 1003;
        public static final int SEARCH_VALUE = 1004;
        public static final int VIEW_CONTENT_VALUE = 1005;
        public static final int INSTALL_APP_VALUE = 2001;
        public static final int LAUNCH_APP_VALUE = 2002;
        public static final int PURCHASE_VALUE = 2004;
        public static final int RATE_VALUE = 2005;
        public static final int CREATE_ROLE_VALUE = 3001;
        public static final int COMPLETE_TUTORIAL_VALUE = 3002;
        public static final int SPENT_CREDITS_VALUE = 3003;
        public static final int ACHIEVEL_LEVEL_VALUE = 3004;
        public static final int UNLOCK_ACHIEVEMENT_VALUE = 3005;
        public static final int JOIN_GROUP_VALUE = 3006;
        public static final int CREATE_GROUP_VALUE = 3007;
        public static final int SEARCH_PRODUCT_VALUE = 4001;
        public static final int VIEW_PRODUCT_VALUE = 4002;
        public static final int ADD_TO_CART_VALUE = 4003;
        public static final int ADD_TO_WISHLIST_VALUE = 4004;
        public static final int ADD_PAYMENT_INFO_VALUE = 4005;
        public static final int CHECK_OUT_VALUE = 4006;
        public static final int LOAN_PERSONAL_INFOMATION_VALUE = 5001;
        public static final int LOAN_APPLICATION_VALUE = 5002;
        public static final int LOAN_APPROVAL_VALUE = 5003;
        public static final int LOAN_DISBURSAL_VALUE = 5004;
        public static final int START_TRIAL_VALUE = 6001;
        public static final int SHARE_VALUE = 6002;
        public static final int SUBSCRIBE_VALUE = 6003;
        public static final int GENERATE_LEAD_VALUE = 7001;
        public static final int CONTACT_VALUE = 7002;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        @java.lang.Deprecated
        public static Event valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static Event forNumber(int value) {
            switch (value) {
                case 0: return UNKNOWN_EVENT;
                case 1001: return REGISTRATION;
                case 1002: return LOGIN;
                case 1003: return TWO_DAY_RETENTION;
                case 1004: return SEARCH;
                case 1005: return VIEW_CONTENT;
                case 2001: return INSTALL_APP;
                case 2002: return LAUNCH_APP;
                case 2004: return PURCHASE;
                case 2005: return RATE;
                case 3001: return CREATE_ROLE;
                case 3002: return COMPLETE_TUTORIAL;
                case 3003: return SPENT_CREDITS;
                case 3004: return ACHIEVEL_LEVEL;
                case 3005: return UNLOCK_ACHIEVEMENT;
                case 3006: return JOIN_GROUP;
                case 3007: return CREATE_GROUP;
                case 4001: return SEARCH_PRODUCT;
                case 4002: return VIEW_PRODUCT;
                case 4003: return ADD_TO_CART;
                case 4004: return ADD_TO_WISHLIST;
                case 4005: return ADD_PAYMENT_INFO;
                case 4006: return CHECK_OUT;
                case 5001: return LOAN_PERSONAL_INFOMATION;
                case 5002: return LOAN_APPLICATION;
                case 5003: return LOAN_APPROVAL;
                case 5004: return LOAN_DISBURSAL;
                case 6001: return START_TRIAL;
                case 6002: return SHARE;
                case 6003: return SUBSCRIBE;
                case 7001: return GENERATE_LEAD;
                case 7002: return CONTACT;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Event> internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
            Event> internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<Event>() {
                public Event findValueByNumber(int number) {
                  return Event.forNumber(number);
                }
              };

        public final com.google.protobuf.Descriptors.EnumValueDescriptor
            getValueDescriptor() {
          return getDescriptor().getValues().get(ordinal());
        }
        public final com.google.protobuf.Descriptors.EnumDescriptor
            getDescriptorForType() {
          return getDescriptor();
        }
        public static final com.google.protobuf.Descriptors.EnumDescriptor
            getDescriptor() {
          return com.tiktok.analytics.Constants.getDescriptor().getEnumTypes().get(0);
        }

        private static final Event[] VALUES = values();

        public static Event valueOf(
            com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
          if (desc.getType() != getDescriptor()) {
            throw new java.lang.IllegalArgumentException(
              "EnumValueDescriptor is not for this type.");
          }
          if (desc.getIndex() == -1) {
            return UNRECOGNIZED;
          }
          return VALUES[desc.getIndex()];
        }

        private final int value;

        private Event(int value) {
          this.value = value;
        }
    }
}
