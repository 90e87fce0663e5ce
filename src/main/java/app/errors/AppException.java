package app.errors;

public final class AppException extends Exception {
    public AppException(String message) {
        super(message);
    }

    public AppException(Throwable throwable) {
        super(throwable);
    }

    public AppException() {
    }
}
