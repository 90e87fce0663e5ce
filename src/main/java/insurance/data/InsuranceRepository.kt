package insurance.data

import com.renreren.model.AddInsuranceUserRes
import com.renreren.model.GetInsuranceCategory
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

interface InsuranceRepository {
    @Throws(AppException::class)
    suspend fun getInsuranceCategory(payload: Payload): Result<GetInsuranceCategory>

    @Throws(AppException::class)
    suspend fun addInsuranceUser(payload: Payload): Result<AddInsuranceUserRes>
}
