/*
 * Holds the Azure AD B2C host, tenant, policy names and scopes, and builds from them the authority
 * URL that sign-in needs.
 */
package com.zalritor.transactauth;

import java.util.List;

public class B2CConfiguration {
    public final String[] policies;
    public final String azureAdB2CHostName;
    public final String tenantName;
    public final List<String> scopes;

    public B2CConfiguration(String[] policies, String azureAdB2CHostName, String tenantName, List<String> scopes) {
        this.policies = policies;
        this.azureAdB2CHostName = azureAdB2CHostName;
        this.tenantName = tenantName;
        this.scopes = scopes;
    }

    public String getAuthorityFromPolicyName() {
        return "https://" + azureAdB2CHostName + "/tfp/" + tenantName + "/" + policies[0] + "/";
    }

    public List<String> getScopes() {
        return scopes;
    }
}
