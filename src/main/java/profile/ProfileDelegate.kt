package profile

/**
 * The signed-in agent's profile as a view model exposes it by delegation
 * (RetailerTransactionHistoryViewModel). No screen reads a member of it yet.
 */
interface ProfileDelegate

/** The graph's ProfileDelegate. */
class DefaultProfileDelegate : ProfileDelegate
