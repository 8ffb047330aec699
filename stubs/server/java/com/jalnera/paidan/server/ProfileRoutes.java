package com.jalnera.paidan.server;

/** A member's own profile: details, avatar, name, scopes, brands, business, skills, certificates, case, real-name verification. */
class ProfileRoutes {
    ProfileRoutes(AppServer s) {
    }
}
