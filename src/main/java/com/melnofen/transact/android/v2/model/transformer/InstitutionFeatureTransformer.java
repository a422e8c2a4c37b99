/*
 * Combines three network responses into one InstitutionFeatures record. apply() copies the partner
 * id and the authorization flag from the verification response. It then walks the feature list and
 * sets a boolean for each feature whose id matches one of eight fixed identifiers, using that
 * feature's availability. Low-balance support is true only when the low-balance account list is
 * non-empty. The transformer keeps no state, so one instance can serve any number of calls.
 */
package com.melnofen.transact.android.v2.model.transformer;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.model.network.Feature;
import com.melnofen.transact.android.v2.model.network.InstitutionFeatureList;
import com.melnofen.transact.android.v2.model.network.LowBalanceListJson;
import com.melnofen.transact.android.v2.model.network.VerifyAuthorizationResponse;
import com.melnofen.transact.android.v2.model.roomCompatible.InstitutionFeatures;

import javax.inject.Inject;

import timber.log.Timber;

public class InstitutionFeatureTransformer {


    /**
     * The switch below compares a feature id with these strings by equals, so only an exact,
     * case-sensitive match sets a flag.
     */
    private static final String SUPPORTS_FOUND_CARD = "7182bbac-5ad7-49a5-8824-7a519cc38844";
    private static final String SUPPORTS_LOST_CARD = "31f8dd39-797d-40ac-893a-c11630530f12";
    private static final String SUPPORTS_PHOTO_UPLOAD = "b3f928f5-ff5c-456d-872e-03f41baa81e2";
    private static final String CAN_MAKE_DEPOSITS = "28bafaac-3dc1-4fd1-867d-71ec12603c8c";
    private static final String SUPPORTS_SAVED_PAYMENTS = "4a36c8c4-c284-4c43-9a29-ea69fc63c4de";
    private static final String SUPPORTS_ADD_PAYMENT_METHOD = "598e0e96-2fd2-44e6-94a8-ade94af4e881";
    private static final String SUPPORTS_CHANGE_PIN = "dc8092b9-3049-4dc0-b936-211cf50d9e27";
    private static final String HAS_BOARD_PLANS_VIEW = "45fb851f-5cf7-4730-9e22-bd04fd7b769e";

    @Inject
    public InstitutionFeatureTransformer() {}

    /**
     * All three arguments are required. An empty feature list still yields a record with the
     * partner id, the credential flag and the low-balance flag set.
     */
    public InstitutionFeatures apply(@NonNull InstitutionFeatureList features, @NonNull VerifyAuthorizationResponse verificationResponse, @NonNull LowBalanceListJson lowBalanceListJson){

        InstitutionFeatures institutionFeatures = new InstitutionFeatures();

        institutionFeatures.publicPartnerId = verificationResponse.getPublicPartnerId();
        // The mobile-credential flag comes from the authorization result, not from any entry in
        // the feature list.
        institutionFeatures.procureMobileCredential = verificationResponse.isAuthorized();

        Timber.d("Do institution support mobile credential: " + institutionFeatures.procureMobileCredential );

        // Map each known feature id to its availability flag
        for (Feature feature : features.getList()) {
            // An id that matches no case is ignored, and that field keeps whatever a new
            // InstitutionFeatures holds. If an id appears twice, the later entry wins because each
            // match overwrites the field. A null id makes the string switch throw
            // NullPointerException.
            switch (feature.getFeatureId()) {
                case SUPPORTS_LOST_CARD:
                    institutionFeatures.supportsLostCard = feature.isFeatureAvailable();
                    break;
                case SUPPORTS_PHOTO_UPLOAD:
                    institutionFeatures.supportsPhotoUpload = feature.isFeatureAvailable();
                    break;
                case SUPPORTS_CHANGE_PIN:
                    institutionFeatures.supportsChangePin = feature.isFeatureAvailable();
                    break;
                case CAN_MAKE_DEPOSITS:
                    institutionFeatures.canMakeDeposits = feature.isFeatureAvailable();
                    break;
                case SUPPORTS_FOUND_CARD:
                    institutionFeatures.supportsFoundCard= feature.isFeatureAvailable();
                    break;
                case HAS_BOARD_PLANS_VIEW:
                    institutionFeatures.hasBoardPlansView = feature.isFeatureAvailable();
                    break;
                case SUPPORTS_SAVED_PAYMENTS:
                    institutionFeatures.supportsSavedPayments = feature.isFeatureAvailable();
                    break;
                case SUPPORTS_ADD_PAYMENT_METHOD:
                    institutionFeatures.supportsAddPaymentMethod = feature.isFeatureAvailable();
                        break;
            }
        }

        // Low balance
        // Low balance just indicates how many accounts are currently primed to show warnings.  If no accounts have an active warning
        // condition, then the low balance notice is not available (hidden).
        institutionFeatures.supportsLowBalanceAlerts = !lowBalanceListJson.getLowBalanceAccounts().isEmpty();

        return institutionFeatures;
    }
}
