package com.jalnera.paidan.server;

/** Money, team, settings and about: account details, deposit binding, cash-out, team, contact config. */
class MoneyRoutes {
    MoneyRoutes(AppServer s) {
    }
}
