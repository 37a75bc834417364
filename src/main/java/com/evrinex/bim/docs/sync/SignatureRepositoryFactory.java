package com.evrinex.bim.docs.sync;

import javax.inject.Provider;

/**
 * Dependency provider that builds a new MarkupPermissionHelper on each get() call.
 */
public final class SignatureRepositoryFactory implements Provider {

    private final Provider<ProjectManager> projectRepositoryProvider;

    private final Provider<LoginManager> signatureSourceProvider;

    public SignatureRepositoryFactory(Provider<ProjectManager> projectRepositoryProvider, Provider<LoginManager> signatureSourceProvider) {
        this.projectRepositoryProvider = projectRepositoryProvider;
        this.signatureSourceProvider = signatureSourceProvider;
    }

    public static SignatureRepositoryFactory create(Provider<ProjectManager> projectRepositoryProvider, Provider<LoginManager> signatureSourceProvider) {
        return new SignatureRepositoryFactory(projectRepositoryProvider, signatureSourceProvider);
    }

    public static MarkupPermissionHelper newInstance(ProjectManager projectRepository, LoginManager signatureSource) {
        return new MarkupPermissionHelper(projectRepository, signatureSource);
    }

    @Override
    public MarkupPermissionHelper get() {

        return newInstance(projectRepositoryProvider.get(), signatureSourceProvider.get());
    }
}
