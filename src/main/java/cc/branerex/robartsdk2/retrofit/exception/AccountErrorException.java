package cc.branerex.robartsdk2.retrofit.exception;

/**
 * Exception signalling an issue with the account.
 */

public class AccountErrorException extends RuntimeException {
	@Override
	public final String getMessage() {
		return null;
	}

}
