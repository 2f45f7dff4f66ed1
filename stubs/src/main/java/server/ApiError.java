// Part of the stand-in back end (see StandInServer): a refused request, answered with the error body the app's
// client parses (com.talvario.common.ErrorResponse: {"errors":[{message, reason, subject, subjectType, type}]}).
package server;

import java.util.List;

final class ApiError extends RuntimeException {

    final int status;
    final String type;
    final String reason;
    final String subject;

    ApiError(int status, String type, String reason, String subject, String message) {
        super(message);
        this.status = status;
        this.type = type;
        this.reason = reason;
        this.subject = subject;
    }

    static ApiError validation(String subject, String message) {
        return new ApiError(400, "ValidationError", "invalid", subject, message);
    }

    static ApiError notFound(String subject, String message) {
        return new ApiError(404, "UnknownIdentifierError", "notFound", subject, message);
    }

    static ApiError unauthorized() {
        return new ApiError(401, "InvalidTokenError", null, null, "Bu işlem için giriş yapmalısınız");
    }

    com.google.gson.JsonObject body() {
        return Call.obj("errors", List.of(Call.obj("message", getMessage(), "reason", reason, "subject", subject,
                "subjectType", subject == null ? null : "parameter", "type", type)));
    }
}
