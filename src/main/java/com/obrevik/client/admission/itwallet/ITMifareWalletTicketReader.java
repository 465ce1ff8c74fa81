package com.obrevik.client.admission.itwallet;

/**
 * Has no methods of its own, so subclasses must implement the ITWalletTicketReader methods
 * directly.
 */
public abstract class ITMifareWalletTicketReader extends ITWalletTicketReader
{
    // ToDo: to be implemented
}
