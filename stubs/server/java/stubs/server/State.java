/*
 * Stand-in backend (see StubServer): everything the server knows, held in memory. The fields
 * below are read from the seed file (stubs/server/seed.json, same names) when the server starts
 * or is reset; the maps at the end are what the running server adds (sessions, tokens, pending
 * payments). The handlers change these objects in place.
 */
package stubs.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class State {

    // ---- seed: institution / portal API ----

    Versions versions;
    String smsFromNumber;
    List<String> blockedSmsNumbers = new ArrayList<>();
    /** Countries whose devices may add a credential to a wallet. */
    List<String> walletCountries = new ArrayList<>();
    List<WalletProvider> walletProviders = new ArrayList<>();
    List<Institution> institutions = new ArrayList<>();
    List<User> users = new ArrayList<>();

    // ---- seed: IDX API ----

    Idx idx;

    static final class Versions {
        /** Versions below this one must update (Retire). */
        String minimum;
        /** Versions below this one are asked to update (RetirePending). */
        String recommended;
        String storeUrl;
        String retireTitle;
        String retireMessage;
        String pendingTitle;
        String pendingMessage;
    }

    static final class Institution {
        String id;
        String name;
        String shortName;
        int minPasswordLength = 8;
        /** "Fixed Price", "Transaction Percentage" or null (no fee). */
        String feeType;
        BigDecimal feeFixedPrice = BigDecimal.ZERO;
        BigDecimal feePercentage = BigDecimal.ZERO;
        /** Names of the enabled features (see LegacySite.FEATURE_IDS). */
        List<String> features = new ArrayList<>();
        boolean mobileCredentials;
        String publicPartnerId;
        int maxMobileCredentialDevices = 2;
        /** oemTypes of the wallets the institution allows ("google", "samsung"). */
        List<String> wallets = new ArrayList<>();
        List<Portal> portals = new ArrayList<>();
    }

    static final class Portal {
        String id;
        String name;
        List<IdentityService> identityServices = new ArrayList<>();
        String accentColor;
        String darkAccentColor;
        String logoColor;
        String darkLogoColor;
        transient Institution institution;
    }

    static final class IdentityService {
        String id;
        /** "Transact SP Challenge/Response", "LDAP Version 3" or "SAML2". */
        String type;
        String referenceText;

        boolean isSaml() {
            return "SAML2".equalsIgnoreCase(type);
        }
    }

    static final class User {
        String portal;
        String identityService;
        String username;
        String password;
        List<String> previousPasswords = new ArrayList<>();
        String pin;
        boolean registered = true;
        boolean mustChangePassword;
        /** Base32 TOTP secret of a user who signs in with MFA (SAML MFA request), else null. */
        String mfaSecret;
        boolean mfaEnrolled;
        String customerId;
        String firstName;
        String lastName;
        String email;
        String referenceText;
        String imageColor;
        List<Account> accounts = new ArrayList<>();
        List<BoardPlan> boardPlans = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        List<PaymentMethod> paymentMethods = new ArrayList<>();
        List<MobileCredential> mobileCredentials = new ArrayList<>();
        transient Portal portalRef;
    }

    static final class Account {
        String id;
        String name;
        String ownershipType = "Individual";
        String currency = "USD";
        int currencyScale = 2;
        BigDecimal balance;
        BigDecimal creditLimit = BigDecimal.ZERO;
        BigDecimal depositMin;
        BigDecimal depositMax;
        boolean depositAllowed;
        /** Low-balance alerts, or null when the account takes none. */
        LowBalance lowBalance;
        List<Transaction> transactions = new ArrayList<>();
        List<ScheduledDeposit> scheduledDeposits = new ArrayList<>();
    }

    static final class Transaction {
        String id;
        BigDecimal amount;
        /** yyyy-MM-dd'T'HH:mm:ssZ */
        String date;
        String location;
    }

    static final class ScheduledDeposit {
        String id;
        String jobId;
        BigDecimal amount;
        /** yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ */
        String next;
        String state;
        String paymentMethod;
    }

    static final class LowBalance {
        String svAccountId;
        String svAccountGuid;
        boolean smsAllowed;
        boolean topOffAllowed;
        BigDecimal alertAmount = BigDecimal.ZERO;
        List<String> emails = new ArrayList<>();
        List<String> sms = new ArrayList<>();
        String topOffPaymentMethod;
        BigDecimal topOffAmount;
    }

    static final class BoardPlan {
        String id;
        String name;
        boolean active;
        String activeFrom;
        String activeTo;
        int week;
        int month;
        /** -2 = unlimited */
        int semesterOrQuarter;
        int year;
        /** Meals left per weekday, Sunday first. */
        List<Integer> days = new ArrayList<>();
        List<Period> periods = new ArrayList<>();
        List<BoardTransaction> transactions = new ArrayList<>();
    }

    static final class Period {
        String day;
        int period;
        int regular;
        int guest;
    }

    static final class BoardTransaction {
        String date;
        String location;
        String useType;
        int count;
    }

    static final class Card {
        String number;
        boolean lost;
        String deviceType;
    }

    static final class PaymentMethod {
        String id;
        /** Visa, Mastercard, American Express */
        String type;
        String last4;
        String name;
        boolean isDefault;
    }

    static final class MobileCredential {
        String id;
        String deviceId;
        /** Phone or Watch */
        String deviceType;
        /** google or samsung */
        String oemType;
        String credentialType = "Desfire";
        /** authorized, provisioned, suspended, retired, ... (see LegacyCampusId.STATUS_IDS) */
        String status;
        String obfuscatedCardNumber;
        String virtualCardNumber;
        String expires;
        String backOfCardText;
        String barCodeType;
        String barCodeValue;
        String barCodeMessage;
    }

    static final class WalletProvider {
        String oemId;
        String oemType;
        List<WalletDevice> devices = new ArrayList<>();
        List<WalletButton> buttons = new ArrayList<>();
        String viewInWalletText;
    }

    static final class WalletDevice {
        String deviceType;
        String oemDeviceType;
        boolean isAllowed;
        String walletPackageName;
        String walletName;
        String walletInstallUri;
    }

    static final class WalletButton {
        String contentId;
        String theme;
        boolean isPrimary;
        boolean isCondensed;
        /** The button image is a plain PNG of this colour, with this word on it. */
        String color;
        String label;
    }

    // ---- IDX ----

    static final class Idx {
        List<IdxInstitution> institutions = new ArrayList<>();
        List<IdxUser> users = new ArrayList<>();
    }

    static final class IdxInstitution {
        String id;
        String name;
        String slug;
        String currencyCode = "USD";
        String timeZone;
        String businessDayStartTime;
        List<IdxSite> sites = new ArrayList<>();
    }

    static final class IdxSite {
        String id;
        String slug;
        String name;
        String description;
        boolean live = true;
        boolean userAuthentication = true;
        String bannerColor;
        Map<String, String> colors = new LinkedHashMap<>();
        Map<String, Boolean> features = new LinkedHashMap<>();
        List<IdxOrganization> organizations = new ArrayList<>();
    }

    static final class IdxOrganization {
        String id;
        String name;
        Boolean isTransactOwned;
        String idpKey;
    }

    static final class IdxUser {
        String sub;
        String customerId;
        String customerNumber;
        /** The mobile-credential service's id of the customer. */
        String customerUUID;
        String name;
        String familyName;
        String email;
        /** Identity provider key: the organisation's idpKey the sign-in uses as domain hint. */
        String idp;
        String institution;
        String site;
        /** False when no cardholder record matches the identity (cardholder mapping fails). */
        boolean cardholder = true;
        boolean mobileCredentialsAuthorized = true;
        String referenceText;
        String cardDesignName;
        String imageColor;
        String barcodeFormat;
        String barcodeValue;
        List<IdxAccount> accounts = new ArrayList<>();
        List<IdxCredential> credentials = new ArrayList<>();
        List<IdxMobileCredential> mobileCredentials = new ArrayList<>();
    }

    static final class IdxAccount {
        String id;
        String accountTypeId;
        String displayName;
        String icon;
        String hint;
        boolean isFavorite;
        int priority;
        String status;
        boolean depositAllowed;
        /** STORED_VALUE or COUNT */
        String classification;
        // stored value
        String storedValueType;
        BigDecimal balance;
        BigDecimal creditLimit = BigDecimal.ZERO;
        /** A deposit that would take the balance above this fails. */
        BigDecimal maxBalance;
        // meal plan (COUNT)
        Integer count;
        String mealPlanId;
        String mealPlanName;
        String startDateTime;
        String endDateTime;
        List<IdxTransaction> transactions = new ArrayList<>();
    }

    static final class IdxTransaction {
        String id;
        /** Money for stored value, meals for COUNT accounts; always positive. */
        BigDecimal amount;
        /** DEBIT or CREDIT */
        String debitCredit;
        String description;
        /** ISO date-time with offset */
        String postDateTime;
        String credentialTypeName;
        String transactionIcon;
    }

    static final class IdxCredential {
        String id;
        String name;
        String type;
        String icon;
        String overallStatus;
        boolean setCardHolderStateLost;
        boolean setCardHolderStateFound;
        String activationDateTime;
        String expirationDateTime;
        String lastActiveDateTime;
        int priority;
        List<String> cardNumbers = new ArrayList<>();
    }

    static final class IdxMobileCredential {
        String mobileCredentialId;
        String deviceId;
        String deviceType;
        String oemType;
        /** provisioned, suspended, ... */
        String state;
        String cardNumber;
        String virtualCardSerialNumber;
        String obfuscatedCardNumber;
        String backOfCardText;
        String expiryDateTime;
        String issueDateTime;
    }

    // ---- runtime (not in the seed) ----

    static final long ACCESS_TOKEN_SECONDS = 30 * 60;
    static final long REFRESH_TOKEN_SECONDS = 30L * 24 * 60 * 60;

    static final class Session {
        final User user;
        long expiresAt;

        Session(User user, long expiresAt) {
            this.user = user;
            this.expiresAt = expiresAt;
        }
    }

    static final class MfaChallenge {
        final User user;
        int attemptsLeft;

        MfaChallenge(User user, int attemptsLeft) {
            this.user = user;
            this.attemptsLeft = attemptsLeft;
        }
    }

    /** A deposit with a new card, from json/mobilecarddeposit until it completes. */
    static final class CardDeposit {
        String internalId;
        String externalId;
        String gatewayUser;
        String gatewayPassword;
        User user;
        Account account;
        BigDecimal amount;
        BigDecimal fee;
        /** Set by the gateway: true approved, false declined, null not yet charged. */
        Boolean approved;
        String cardType;
        String cardLast4;
        boolean completed;
    }

    static final class PaymentSession {
        String id;
        IdxUser user;
        IdxAccount account;
        BigDecimal amount;
        /** IN_PROGRESS, SUCCESS or DEPOSIT_FAILED */
        String state = "IN_PROGRESS";
        String transactionId;
        String paymentsTransactionNumber;
    }

    final Map<String, Session> accessTokens = new HashMap<>();
    final Map<String, Session> refreshTokens = new HashMap<>();
    final Map<String, MfaChallenge> mfaChallenges = new HashMap<>();
    final Map<String, CardDeposit> cardDeposits = new HashMap<>();
    final Map<String, PaymentSession> paymentSessions = new HashMap<>();

    static State load(Path seed) throws IOException {
        try (Reader in = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            State state = new Gson().fromJson(in, State.class);
            state.link();
            return state;
        }
    }

    private void link() {
        if (idx == null) {
            idx = new Idx();
        }
        for (Institution i : institutions) {
            for (Portal p : i.portals) {
                p.institution = i;
            }
        }
        for (User u : users) {
            u.portalRef = portal(u.portal);
            if (u.portalRef == null) {
                throw new IllegalStateException("seed: user " + u.username + " names unknown portal " + u.portal);
            }
        }
    }

    static String newId() {
        return UUID.randomUUID().toString();
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    // ---- look-ups ----

    Institution institution(String id) {
        for (Institution i : institutions) {
            if (i.id.equalsIgnoreCase(id)) {
                return i;
            }
        }
        return null;
    }

    Portal portal(String id) {
        for (Institution i : institutions) {
            for (Portal p : i.portals) {
                if (p.id.equalsIgnoreCase(id)) {
                    return p;
                }
            }
        }
        return null;
    }

    User user(Portal portal, String username) {
        for (User u : users) {
            if (u.portalRef == portal && u.username.equalsIgnoreCase(username)) {
                return u;
            }
        }
        return null;
    }

    IdxInstitution idxInstitutionBySlug(String slug) {
        for (IdxInstitution i : idx.institutions) {
            if (i.slug.equalsIgnoreCase(slug)) {
                return i;
            }
        }
        return null;
    }

    IdxInstitution idxInstitutionById(String id) {
        for (IdxInstitution i : idx.institutions) {
            if (i.id.equalsIgnoreCase(id)) {
                return i;
            }
        }
        return null;
    }

    IdxUser idxUser(String sub, String customerId) {
        for (IdxUser u : idx.users) {
            if ((sub != null && sub.equals(u.sub)) || (sub == null && customerId != null && customerId.equals(u.customerId))) {
                return u;
            }
        }
        return null;
    }
}
