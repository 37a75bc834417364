/*
 * Provider that builds a new MarkupPermissionHelper on each get from a ProjectManager and a
 * LoginManager taken from their providers. create wraps the constructor, and newInstance builds
 * the helper directly from dependencies that are already resolved. Each get resolves both
 * providers once and passes their values in that order.
 */
package com.evrinex.bim.docs.sync;

import javax.inject.Provider;

public final class SignatureRepositoryFactory implements Provider {

    private final Provider<ProjectManager> projectManagerProvider;

    private final Provider<LoginManager> loginManagerProvider;

    public SignatureRepositoryFactory(Provider<ProjectManager> projectManagerProvider, Provider<LoginManager> loginManagerProvider) {
        this.projectManagerProvider = projectManagerProvider;
        this.loginManagerProvider = loginManagerProvider;
    }

    public static SignatureRepositoryFactory create(Provider<ProjectManager> projectManagerProvider, Provider<LoginManager> loginManagerProvider) {
        return new SignatureRepositoryFactory(projectManagerProvider, loginManagerProvider);
    }

    public static MarkupPermissionHelper newInstance(ProjectManager projectRepository, LoginManager signatureSource) {
        return new MarkupPermissionHelper(projectRepository, signatureSource);
    }

    @Override
    public MarkupPermissionHelper get() {

        return newInstance(projectManagerProvider.get(), loginManagerProvider.get());
    }
}
